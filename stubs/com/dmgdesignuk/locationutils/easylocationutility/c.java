// Stand-in for EasyLocationUtility's location callback (com.dmgdesignuk.locationutils.easylocationutility),
// which no registry here serves: told of each location fix.
package com.dmgdesignuk.locationutils.easylocationutility;

import android.location.Location;

public interface c {
    void a(Location location);
}
