/*
 * Immutable pair of a name and an arbitrary object, both set once in the constructor. @Keep stops
 * code shrinkers from removing or renaming the class.
 */
package in.torvenor.sdk.gateway.model;

import androidx.annotation.Keep;

@Keep
public final class JSInterface {
   private final Object interfaceObject;
   private final String name;

   public final Object getInterfaceObject() {
      return this.interfaceObject;
   }

   public final String getName() {
      return this.name;
   }

   public JSInterface(final String name, final Object interfaceObject) {
      this.name = name;
      this.interfaceObject = interfaceObject;
   }
}
