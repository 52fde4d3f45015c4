package com.facebook.android;

import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's dialog listener (stubs/): a() when cancelled, a(Bundle) with
 * the dialog's values on completion, a(g) or a(j) on an error.
 */
public interface i {
    void a();

    void a(Bundle values);

    void a(g error);

    void a(j error);
}
