/*
 * Stores a player's profile in the GAME_USERDATA preferences before a start, then checks that the
 * start puts it on DataManager's gamer and that the data item's scene shows it. The stored Spanish
 * words come back as the matching enums, while the creation day and time stay as the strings
 * stored.
 */
package com.cyletix;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cyletix.data.DataManager;
import com.cyletix.domain.Gamer;
import com.cyletix.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 10: a new start (a new process) reads back the profile the settings stored (as SettingsTest sees it stored). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SettingsRestoredTest {

	@Test
	public void aNewStartReadsTheStoredChoicesBack() {
		// commit writes at once, so the values are already there when Device.start reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("GAME_USERDATA", Context.MODE_PRIVATE).edit()
				.putString("id", "a-player").putInt("age", 6).putString("gender", "Niño")
				.putString("color", "Verde").putString("nickName", "Valiente")
				.putString("createDay", "2026-03-02").putString("createTime", "10:15:00").commit();
		CyleTixActivity lActivity = Device.start();

		Gamer lGamer = DataManager.getInstance().getGamer();
		assertEquals(6, lGamer.getAge());
		assertEquals(Utility.Gender.MALE, lGamer.getGender());
		assertEquals(Utility.ColorName.GREEN, lGamer.getColor());
		assertEquals(Utility.NickName.BRAVE, lGamer.getNickname());
		assertEquals("2026-03-02", lGamer.getCreateDay());
		assertEquals("10:15:00", lGamer.getCreateTime());

		Device.tap(lActivity, 256, 250); // the splash logo
		// The menu takes one click a second, so the tap on the data item waits first.
		Device.sleep(1100);
		Device.tap(lActivity, 116, 104); // data item
		Device.run(0.1);
		DataScene lData = (DataScene) lActivity.getEngine().getScene();
		assertEquals("EDAD: 6", lData._age.getText().toString());
		assertEquals("GÉNERO: Niño", lData._gender.getText().toString());
		assertEquals("COLOR: Verde", lData._color.getText().toString());
		assertEquals("APODO: Valiente", lData._nickName.getText().toString());
	}
}
