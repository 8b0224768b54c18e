package com.elrono.streams.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.elrono.streams.WHMCSClientapp.activities.FraudServiceActivity;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.shadeed.sparkgold.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void launcherOpensSignInWithoutAccountElseEntriesThatOpenTheirScreens() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(HomeActivity.class.getName(), launchers.get(0).activityInfo.name);

        HomeActivity signedOut = Robolectric.setupActivity(HomeActivity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signedOut.isFinishing());

        SharepreferenceDBHandler.saveAccount(RuntimeEnvironment.getApplication(), "http://localhost:1/", "demo", "demo-pass");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        LinearLayout entries = home.findViewById(R.id.home_entries);
        assertEquals(HomeActivity.SCREENS.length, entries.getChildCount());
        Button services = (Button) entries.getChildAt(0);
        assertEquals(home.getString(R.string.my_series_my_fraud_service), services.getText().toString());

        services.performClick();
        assertEquals(FraudServiceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
