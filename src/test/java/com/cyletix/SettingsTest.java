/*
 * Drives the data item's settings scene: each choice, made from a list opened by tapping its
 * label, must show on the label, in the GAME_USERDATA preferences and on DataManager's gamer. Back
 * must dispose the scene and restart the menu music. The guest item opens the same scene without
 * the owner's values, where choices reach neither the preferences nor the gamer, and the data item
 * then shows the owner's values again.
 */
package com.cyletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyletix.data.DataManager;
import com.cyletix.domain.Gamer;
import com.cyletix.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 10 with its Back (12): the data and guest items' settings scene. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SettingsTest {

	@Test
	public void choicesShowOnTheLabelsAndAreStoredOnTheProfileAndThePlayer() {
		CyleTixActivity lActivity = Device.start();
		Device.tap(lActivity, 256, 250); // the splash logo
		Device.sleep(1100);
		Device.tap(lActivity, 116, 104); // data item
		Device.run(0.1);
		DataScene lData = (DataScene) lActivity.getEngine().getScene();

		Device.tap(lActivity, 400, 125); // EDAD at its top edge: the finger lifts on 7 Siete, which the tap opens
		// While a list is open the labels are hidden, and a hidden label takes no tap.
		assertFalse(lData._age.isVisible());
		assertFalse(lData._gender.isVisible());
		// The child count afterwards shows that no second list was added to the scene.
		int lChildren = lData.getChildCount();
		Device.tap(lActivity, 400, 180); // the hidden GÉNERO label: no second list
		assertEquals(lChildren, lData.getChildCount());
		Device.tap(lActivity, 400, 210); // 6 Seis
		// Picking a value closes the list and shows the labels again.
		assertTrue(lData._age.isVisible());
		Device.tap(lActivity, 400, 180); // GÉNERO
		Device.tap(lActivity, 533, 240); // Niño
		Device.tap(lActivity, 400, 250); // COLOR
		Device.tap(lActivity, 200, 320); // the green square
		Device.tap(lActivity, 400, 320); // APODO
		Device.tap(lActivity, 200, 150); // Gracioso, over where the yellow square was
		assertEquals("EDAD: 6", lData._age.getText().toString());
		assertEquals("GÉNERO: Niño", lData._gender.getText().toString());
		assertEquals("COLOR: Verde", lData._color.getText().toString());
		assertEquals("APODO: Gracioso", lData._nickName.getText().toString());

		// The choices are stored as the words the labels show, with the age as an int.
		SharedPreferences lStored = RuntimeEnvironment.getApplication().getSharedPreferences("GAME_USERDATA", Context.MODE_PRIVATE);
		assertEquals(6, lStored.getInt("age", 0));
		assertEquals("Niño", lStored.getString("gender", null));
		assertEquals("Verde", lStored.getString("color", null));
		assertEquals("Gracioso", lStored.getString("nickName", null));
		// On the gamer they are enums: Niño becomes MALE, Verde GREEN and Gracioso FUNNY.
		Gamer lGamer = DataManager.getInstance().getGamer();
		assertEquals(6, lGamer.getAge());
		assertEquals(Utility.Gender.MALE, lGamer.getGender());
		assertEquals(Utility.ColorName.GREEN, lGamer.getColor());
		assertEquals(Utility.NickName.FUNNY, lGamer.getNickname());

		Device.back(lActivity);
		Device.run(0.2);
		assertTrue(lData.isDisposed());
		assertNull(ResourcesManager.getInstance().badgeAnimalsTextureAtlas); // no badge textures left behind
		assertTrue(lActivity.getEngine().getScene() instanceof MainMenuScene);
		assertTrue(ResourcesManager.getInstance().menu_music.isPlaying());

		// The menu takes one click a second, hence the wait before each item.
		Device.sleep(1100);
		Device.tap(lActivity, 116, 400); // guest item: the labels without the owner's values
		Device.run(0.1);
		DataScene lGuest = (DataScene) lActivity.getEngine().getScene();
		// With no values, the age label has no colon, while the others keep theirs followed by a
		// trailing space.
		assertEquals("EDAD", lGuest._age.getText().toString());
		assertEquals("GÉNERO: ", lGuest._gender.getText().toString());
		assertEquals("COLOR: ", lGuest._color.getText().toString());
		assertEquals("APODO: ", lGuest._nickName.getText().toString());
		Device.tap(lActivity, 400, 250); // COLOR
		Device.tap(lActivity, 600, 320); // red: not stored
		Device.tap(lActivity, 400, 320); // APODO
		Device.tap(lActivity, 200, 350); // Valiente: not stored
		// A guest's picks leave even the guest's own label blank, and neither the preferences nor
		// the gamer change.
		assertEquals("COLOR: ", lGuest._color.getText().toString());
		assertEquals("Verde", lStored.getString("color", null));
		assertEquals("Gracioso", lStored.getString("nickName", null));
		assertEquals(Utility.ColorName.GREEN, lGamer.getColor());
		assertEquals(Utility.NickName.FUNNY, lGamer.getNickname());

		Device.back(lActivity);
		Device.run(0.2);
		Device.sleep(1100);
		Device.tap(lActivity, 116, 104); // data item: the owner's values again
		Device.run(0.1);
		DataScene lOwner = (DataScene) lActivity.getEngine().getScene();
		assertEquals("COLOR: Verde", lOwner._color.getText().toString());
		assertEquals("APODO: Gracioso", lOwner._nickName.getText().toString());
	}
}
