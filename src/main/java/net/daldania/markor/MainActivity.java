/*
 * Starts the app by making a WrFilesystemListFragment the whole content of the window, replacing
 * anything already shown there.
 */
package net.daldania.markor;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import other.writeily.activity.WrFilesystemListFragment;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
            .replace(android.R.id.content, new WrFilesystemListFragment()).commit();
    }
}
