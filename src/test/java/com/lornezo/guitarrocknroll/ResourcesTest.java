/*
 * Robolectric tests that load the app's manifest and packaged resources and check that a
 * permission, label, icons, strings, a raw file, an integer, theme flags and a styleable attribute
 * resolve. Every test reads through the shared application context; a missing entry fails either
 * an assertion or a lookup that throws.
 */
package com.lornezo.guitarrocknroll;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void declaresPushPermission() throws Exception {
		// With no assertion here, the test fails only when this lookup throws because the manifest
		// lacks the permission.
		context.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
	}

	@Test
	public void appLabelIconBanner() {
		var info = context.getApplicationInfo();
		assertEquals(context.getText(R.string.app_name), context.getPackageManager().getApplicationLabel(info));
		assertEquals(R.drawable.app_icon, info.icon);
		assertEquals(R.drawable.app_banner, info.banner);
	}

	@Test
	public void texts() throws Exception {
		// Fields s1 to s7 are found by reflection, so a missing one throws; each string's value
		// must equal its own field name.
		for (int i = 1; i <= 7; i++) assertEquals("s" + i, context.getString(R.string.class.getField("s" + i).getInt(null)));
		assertTrue(context.getString(R.string.common_google_play_services_unknown_issue).contains("unknown"));
	}

	@Test
	public void notificationAssets() throws Exception {
		assertNotNull(context.getDrawable(R.drawable.ic_stat_onesignal_default));
		assertNotNull(context.getDrawable(R.drawable.ic_onesignal_large_icon_default));
		// read() returns -1 on an empty stream, so this requires at least one byte.
		assertTrue(context.getResources().openRawResource(R.raw.notification).read() >= 0);
	}

	@Test
	public void playServicesVersion() {
		assertEquals(12451000, context.getResources().getInteger(R.integer.google_play_services_version));
	}

	@Test
	public void themes() {
		int[] attrs = {android.R.attr.windowIsTranslucent, android.R.attr.windowFullscreen};
		// Index 0 is windowIsTranslucent and index 1 is windowFullscreen, following attrs; false
		// is returned when the theme leaves the attribute unset.
		assertTrue(context.obtainStyledAttributes(R.style.UnityThemeSelector_Translucent, attrs).getBoolean(0, false));
		assertTrue(context.obtainStyledAttributes(R.style.UnityThemeSelector, attrs).getBoolean(1, false));
	}

	@Test
	public void adAttributes() {
		var set = Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "unit").build();
		assertEquals("unit", context.obtainStyledAttributes(set, R.styleable.AdsAttrs).getString(R.styleable.AdsAttrs_adUnitId));
	}
}
