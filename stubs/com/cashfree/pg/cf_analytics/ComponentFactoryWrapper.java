// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): a Firebase component factory that carries the component's name.
package com.cashfree.pg.cf_analytics;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public class ComponentFactoryWrapper implements ComponentFactory<Object> {
    public final int type;
    public final String name;
    public final Component<?> component;

    public ComponentFactoryWrapper(int type, String name, Component<?> component) {
        this.type = type;
        this.name = name;
        this.component = component;
    }

    @Override
    public Object create(ComponentContainer container) {
        return component.getFactory().create(container);
    }
}
