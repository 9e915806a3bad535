/*
 * Checks what each screen draws and where its buttons sit. It reads the draws GLStandIn recorded
 * for the last frame through GameHost.drew and drewCentred. Setup opens the title menu, then each
 * test taps into a screen and compares ImgData textures at screen positions. One test checks that
 * stage.time grows by exactly one per frame after a second activity or a quick pause and resume.
 */
package jp.co.welsaza.akiba.shinobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.manager.ImgData;
import jp.co.welsaza.akiba.shinobi.manager.MyController;
import jp.co.welsaza.akiba.shinobi.player.PlayerSelect;
import jp.co.welsaza.akiba.shinobi.ranking.Ranking;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private GameHost host;
	private ImgData img;

	@Before
	public void start() {
		host = new GameHost().title();
		img = SampleGLSurfaceView.renderer.img;
	}

	@Test
	public void stageFrameDrawsBackgroundPlayerEnemyAndScore() {
		host.singleStage1();
		Constants.fireFlg = false;
		GameManager.createEnemy(1, 160, 100, 0, 270);
		Constants.setScore(12345);
		host.frame();
		// The background scrolls, so its top-left y is stage.y wrapped into the 480-pixel height.
		assertTrue(host.drew(img.stageImgList.get(0), 0, GameManager.stage.y % 480));
		// The enemy's image may come from either list, so both are accepted.
		assertTrue(host.drewCentred(img.enemyImgList1.get(0), 160, 100) || host.drewCentred(img.enemyImgList2.get(0), 160, 100));
		boolean player = false;
		// A first image from any of the six characters' lists, centred on the player, counts.
		for (java.util.ArrayList<jp.co.welsaza.akiba.shinobi.manager.Texture> list : java.util.Arrays.asList(img.playerImgList1,
				img.playerImgList2, img.playerImgList3, img.playerImgList4, img.playerImgList5, img.playerImgList6)) {
			player |= host.drewCentred(list.get(0), GameManager.player.x, GameManager.player.y);
		}
		assertTrue(player);
		String digits = Integer.toString(Constants.mTotal_score);
		for (int i = 0; i < digits.length(); i++) {
			// Digits are right-aligned: the last starts at x 280 and each earlier one 15 further
			// left. For the five digits of 12345, the 1 sits at 280 - 15 * 4 = 220.
			assertTrue(host.drew(img.scoreNumImgList.get(digits.charAt(i) - '0'), 280 - 15 * (digits.length() - 1 - i), 2));
		}
	}

	@Test
	public void pauseButtonsSitWhereTheyAreTaken() {
		host.singleStage1();
		host.back();
		assertEquals(Constants.PAUSE, Constants.gameStatus);
		assertTrue(host.drew(img.pauseImgList.get(2), 96, 192));
		assertTrue(host.drew(img.pauseImgList.get(4), 96, 288));
		assertTrue(host.drew(img.pauseImgList.get(3), 96, 384));
		// Each tap lands 24 pixels below the top of the button drawn above, inside it: 192 + 24 =
		// 216.
		host.tap(160, 216);
		assertEquals(Constants.GAME, Constants.gameStatus);
		host.back();
		host.tap(160, 312);
		assertEquals(Constants.PLAYER_SELECT, Constants.gameStatus);
	}

	@Test
	public void gameLoopStepsOnceAFrameAfterANewViewOrAQuickPause() {
		// A second activity starts while the first one's loop still runs.
		host = new GameHost().title().singleStage1();
		// Exactly time + 10 after ten frames fails both if the game steps twice in a frame and if
		// a step is lost.
		assertOneStepAFrame();
		// Paused and resumed before the loop's pending step came due.
		host.pressBack();
		// Two back presses with no frame between them pause and resume before the loop's pending
		// step comes due.
		host.pressBack();
		assertEquals(Constants.GAME, Constants.gameStatus);
		// The resumed loop takes its first step at once.
		host.frame();
		assertOneStepAFrame();
	}

	private void assertOneStepAFrame() {
		int time = GameManager.stage.time;
		host.frames(10);
		assertEquals(time + 10, GameManager.stage.time);
	}

	@Test
	public void levelAndCharacterSelectDrawTheirControls() {
		host.tap(200, 260);
		for (int i = 0; i < 5; i++) {
			// The five level rows use images 2 to 6, 50 pixels apart from y 125.
			assertTrue(host.drew(img.levelSelectImgList.get(i + 2), 92, 125 + 50 * i));
		}
		host.tap(150, 240);
		host.frame();
		assertTrue(host.drew(img.ranking2ImgList.get(5), 38, 73));
		assertTrue(host.drew(img.ranking2ImgList.get(6), 245, 73));
		assertTrue(host.drew(img.playerSelectImgList.get(6), 118, 428));
		assertTrue(host.drew(img.playerNameImgList.get(0), 110, 295));
		// The tap on the right-hand arrow scrolls the characters. Thirty frames let the scroll
		// settle with character 2 in the centre.
		host.tap(268, 90);
		host.frames(30);
		assertEquals(2, PlayerSelect.centerPlayer);
		assertTrue(host.drew(img.playerNameImgList.get(1), 110, 295));
		int stars = 0;
		for (jp.co.welsaza.akiba.shinobi.host.GLStandIn.Draw d : host.gl.frame) {
			if (d.texture == img.playerAbility.textureName) stars++;
		}
		// One ability star is drawn for each point of mFire, mSpeed and mBody.
		assertEquals(Constants.mFire + Constants.mSpeed + Constants.mBody, stars);
	}

	@Test
	public void rankingTableFollowsItsLevelArrow() throws InterruptedException {
		host.tap(200, 320);
		assertTrue(host.drew(img.ranking1ImgList.get(2), 150, 79));
		assertTrue(host.drew(img.stageCloseImg, 150, 175));
		host.tap(200, 95);
		host.await(() -> Constants.gameStatus == Constants.RANKING2);
		assertTrue(host.drew(img.ranking2LevelImgList.get(2), 15, 40));
		host.tap(120, 90);
		// The level switch reloads the table off the main thread, so await waits until
		// rankButtonPushFlg drops.
		host.await(() -> !Ranking.rankButtonPushFlg);
		assertEquals(Constants.HARD, Ranking.levelType);
		assertEquals(Constants.HARD, Ranking.arcadeRankData[0].gameLevel);
		assertTrue(host.drew(img.ranking2LevelImgList.get(3), 15, 40));
	}

	@Test
	public void optionAndSoundTestDrawTheirSwitches() {
		host.tap(200, 380);
		assertTrue(host.drew(img.systemImgList.get(3), 187, 97));
		// The BGM switch turns mBgmFlg off, swaps image 3 for image 4 and stores 0 as bgmFlag in
		// the system data.
		host.tap(100, 117);
		assertFalse(Constants.mBgmFlg);
		assertTrue(host.drew(img.systemImgList.get(4), 187, 97));
		assertEquals(0, MyController.dbs.getSystemData().bgmFlag);

		host.tap(160, 450);
		assertEquals(Constants.SOUND_TEST, Constants.gameStatus);
		assertTrue(host.drew(img.soundTestImgList.get(0), 128, 87));
		assertTrue(host.drew(img.soundTestImgList.get(2), 192, 317));
		// The tap in the list selects sound 1 and draws its title.
		host.tap(160, 250);
		assertEquals(1, Constants.soundTestId);
		assertTrue(host.drew(img.soundTitleImgList.get(1), 32, 92));
	}
}
