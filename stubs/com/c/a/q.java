// Stand-in for an obfuscated third-party SDK that the home screen starts; nothing of it runs here.
package com.c.a;

import android.app.Activity;

public class q {

	public q(Activity activity) {
	}

	public void e() {
	}
}
