/*
 * Tests the end-of-stage and end-of-run screens. stageEnd is called directly on GameManager.stage,
 * then taps walk through the result, name-entry and ranking screens. enterName fills R.id.username
 * in the latest dialog and confirms twice, and the stored rows are read back through
 * MyController.dbs. endStageWithoutBonus keeps the score too low to rank, so STAGE_RESULT shows
 * instead of name entry.
 */
package jp.co.welsaza.akiba.shinobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.welsaza.akiba.shinobi.db.ArcadeRankData;
import jp.co.welsaza.akiba.shinobi.db.StageRankData;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.manager.ImgData;
import jp.co.welsaza.akiba.shinobi.manager.MyController;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
	private GameHost host;
	private ImgData img;

	private void start() {
		host = new GameHost().title();
		img = SampleGLSurfaceView.renderer.img;
	}

	/** Answers the name entry with the name, then confirms it. */
	private void enterName(String name) {
		AlertDialog entry = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) entry.findViewById(R.id.username)).setText(name);
		entry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.frame();
		// This positive button answers the confirmation opened by the first one.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.frame();
	}

	/** Clears the stage with no life and no bomb left: no bonus, so the score doesn't rank. */
	private void endStageWithoutBonus() {
		Constants.life = 0;
		Constants.bomb = 0;
		GameManager.stage.stageEnd();
	}

	@Test
	public void lastArcadeStageRanksTheNameWithEachStageScore() {
		start();
		Constants.playType = Constants.ARCADE;
		Constants.gameLevel = Constants.NORMAL;
		Constants.playerId = 2;
		Constants.stageId = 5;
		GameManager.gameStart();
		GameManager.stageStart();
		// Each earlier stage's score is set directly so the ranked row can be compared stage by
		// stage.
		Constants.mScore_1 = 100000;
		Constants.mScore_2 = 200000;
		Constants.mScore_3 = 300000;
		Constants.mScore_4 = 400000;
		Constants.mScore_5 = 500000;
		Constants.setScore(600000);
		GameManager.stage.stageEnd();
		host.frame();
		assertTrue(host.drew(img.resultStageNameList.get(5), 30, 80));
		assertTrue(host.drew(img.resultImgList.get(8), 60, 420));

		host.tap(160, 240);
		assertEquals(Constants.RANKING_NAME, Constants.gameStatus);
		// The run takes the top place, and its rank image is rankNameList entry 0, which is
		// mEnd_rank - 1.
		assertEquals(1, Constants.mEnd_rank);
		assertTrue(host.drew(img.rankNameList.get(0), 30, 140));
		enterName("ABC");
		assertEquals(Constants.GAME_RESULT, Constants.gameStatus);
		assertTrue(host.drew(img.resultImgList.get(1), 32, 20));
		assertTrue(host.drew(img.resultStageNameList.get(2), 30, 144));

		host.tap(160, 240);
		assertEquals(Constants.TITLE_1, Constants.gameStatus);
		ArcadeRankData first = MyController.dbs.getArcadeRankData(2, Constants.NORMAL)[0];
		assertEquals("ABC", first.userName);
		// The stored total equals the running mTotal_score after stageEnd.
		assertEquals(Constants.mTotal_score, first.totalScore);
		int[] scores = { first.score1, first.score2, first.score3, first.score4, first.score5, first.score6 };
		// The last stage's score also holds the clear bonuses.
		int[] expected = { 100000, 200000, 300000, 400000, 500000, Constants.mScore_6 };
		assertTrue(java.util.Arrays.equals(expected, scores));
	}

	@Test
	public void singleStageRanksTheNameThenRetries() {
		start();
		host.singleStage1();
		Constants.setScore(90000);
		GameManager.stage.stageEnd();
		host.frame();
		// A 90000 score ranks, so single mode goes to RANKING_NAME before any tap.
		assertEquals(Constants.RANKING_NAME, Constants.gameStatus);
		host.tap(160, 240);
		enterName("XYZ");
		assertEquals(Constants.STAGE_RESULT, Constants.gameStatus);
		assertTrue(host.drew(img.resultImgList.get(2), 41, 295));
		assertTrue(host.drew(img.resultImgList.get(5), 161, 345));

		host.tap(100, 305);
		assertEquals(Constants.GAME, Constants.gameStatus);
		assertEquals(1, GameManager.stage.stageId);
		StageRankData first = MyController.dbs.getStageRankData(1, Constants.NORMAL, 1)[0];
		assertEquals("XYZ", first.userName);
		// The retry was the clear screen's choice: a tap beside the game-over buttons does nothing.
		host.loseLastLife();
		host.tap(20, 357);
		assertEquals(Constants.GAME_OVER, Constants.gameStatus);
	}

	@Test
	public void singleStageResultButtonsLeadOn() {
		start();
		host.singleStage1();
		endStageWithoutBonus();
		host.frame();
		assertEquals(Constants.STAGE_RESULT, Constants.gameStatus);
		// The unranked result reports mEnd_rank 11 and draws rankNameList entry 10, the same
		// mEnd_rank - 1 index as rank 1 with entry 0.
		assertEquals(11, Constants.mEnd_rank);
		assertTrue(host.drew(img.rankNameList.get(10), 30, 140));
		// The right button of the first row leads to PLAYER_SELECT. The next rows lead to
		// STAGE_SELECT and the home page dialog.
		host.tap(220, 305);
		assertEquals(Constants.PLAYER_SELECT, Constants.gameStatus);

		host.frame();
		host.tap(160, 448);
		host.tap(160, 110);
		endStageWithoutBonus();
		host.tap(100, 355);
		assertEquals(Constants.STAGE_SELECT, Constants.gameStatus);

		host.tap(160, 110);
		endStageWithoutBonus();
		host.frame();
		// The third row is the home page link; its dialog's yes opens the address.
		assertTrue(host.drew(img.resultImgList.get(9), 41, 395));
		host.tap(100, 405);
		// Yes on the dialog starts an ACTION_VIEW intent for the page's address.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.frame();
		Intent view = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://game-maker.example/", view.getDataString());

		// The right button of the second row returns to TITLE_1.
		host.tap(220, 355);
		assertEquals(Constants.TITLE_1, Constants.gameStatus);
	}
}
