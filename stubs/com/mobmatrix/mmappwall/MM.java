// Stand-in for the MM app wall library, which no registry here serves. ShowAppWall logs a line.
package com.mobmatrix.mmappwall;

import android.app.Activity;
import android.util.Log;

public class MM {
	public MM(Activity activity) {
	}

	public void ShowAppWall(Activity activity) {
		Log.i("MM", "ShowAppWall over " + activity.getLocalClassName());
	}
}
