package com.brivitra.patientengagement.core.mychartweb;

import android.os.Bundle;

/**
 * Tells a web view fragment how to manage its page. Each feature has its own manager type.
 */
public class MyChartWebViewFragmentManager {
    public Bundle getManagerArgs() {
        return new Bundle();
    }
}
