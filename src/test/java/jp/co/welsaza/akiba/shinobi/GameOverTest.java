/*
 * Tests the game-over screen. loseLastLife drives the player to GAME_OVER through GameHost, then
 * each test taps a button or presses back and checks where play resumes. After a retry or a return
 * to the title, the tests check the status, the restored lives and that stage.time still advances,
 * which shows the game loop steps again.
 */
package jp.co.welsaza.akiba.shinobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.manager.ImgData;
import jp.co.welsaza.akiba.shinobi.player.PlayerGameover;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	private GameHost host;

	/** Loses the last life and lets the death effect run out. */
	private void loseLastLife() {
		host.loseLastLife();
		assertEquals(Constants.GAME_OVER, Constants.gameStatus);
		assertTrue(PlayerGameover.isGameoverEffectStart);
	}

	/** Loses the last life and taps Retry: play goes on with the ninja firing. */
	private void loseAndRetry() {
		loseLastLife();
		// The tap on the retry button must restore play with firing turned back on.
		host.tap(160, 357);
		assertEquals(Constants.GAME, Constants.gameStatus);
		assertTrue(Constants.fireFlg);
	}

	@Test
	public void singleGameOverRetriesTheStage() {
		host = new GameHost().title().singleStage1();
		loseLastLife();
		ImgData img = SampleGLSurfaceView.renderer.img;
		assertTrue(host.drew(img.resultStageNameList2.get(0), 85, 150));
		assertTrue(host.drew(img.resultImgList.get(2), 100, 347));
		host.tap(160, 357);
		assertEquals(Constants.GAME, Constants.gameStatus);
		// A single-mode retry refills life to 5.
		assertEquals(5, Constants.life);
		assertTrue(Constants.fireFlg);
		int time = GameManager.stage.time;
		host.frames(5);
		assertTrue(GameManager.stage.time > time);
	}

	@Test
	public void arcadeGameOverInTheFirstStageRetriesStageOne() {
		host = new GameHost().title().arcadeStage1(240);
		loseAndRetry();
		loseLastLife();
		// A tap beside the buttons, at x 20, must leave the screen in GAME_OVER.
		host.tap(20, 357);
		assertEquals(Constants.GAME_OVER, Constants.gameStatus);
		host.tap(160, 357);
		assertEquals(1, GameManager.stage.stageId);
		// Even a second retry in the first arcade stage restarts stage 1 with DEFAULT_LIFE.
		assertEquals(Constants.DEFAULT_LIFE, Constants.life);
		int time = GameManager.stage.time;
		host.frames(5);
		assertTrue(GameManager.stage.time > time);
	}

	@Test
	public void arcadeRetryOfAFreshRunIgnoresAnOlderSave() {
		// Clearing arcade stage 1 leaves a save behind. The later GameHost picks the dialog's
		// second item to start a fresh run instead.
		host = new GameHost().title().arcadeStage1(290);
		Constants.setScore(1000);
		GameManager.stage.stageEnd();
		// The app starts again: the saved run is left for a fresh one on easy.
		host = new GameHost().title();
		host.tap(200, 200);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		host.frame();
		host.tap(150, 190);
		host.frame();
		host.tap(160, 448);
		loseAndRetry();
		// Retry must use the fresh run's stage 1 and EASY, not the saved stage and level.
		assertEquals(1, GameManager.stage.stageId);
		assertEquals(Constants.EASY, Constants.gameLevel);
	}

	@Test
	public void gameOverReturnsToTheTitleByButtonOrBackKey() {
		host = new GameHost().title().singleStage1();
		loseLastLife();
		host.tap(160, 417);
		assertEquals(Constants.TITLE_1, Constants.gameStatus);
		host.tap(160, 240);
		host.singleStage1();
		loseLastLife();
		// The back key on the game-over screen must also reach TITLE_1.
		host.back();
		assertEquals(Constants.TITLE_1, Constants.gameStatus);
		// The game loop runs again: the character select scrolls.
		host.tap(160, 240);
		host.singleStage1();
		assertEquals(Constants.GAME, Constants.gameStatus);
		// stage.time advancing over five frames shows the loop steps again after a back-key exit.
		int time = GameManager.stage.time;
		host.frames(5);
		assertTrue(GameManager.stage.time > time);
	}
}
