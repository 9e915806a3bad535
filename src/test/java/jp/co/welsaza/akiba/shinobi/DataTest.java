/*
 * Robolectric tests of saved progress. Each new GameHost stands for a fresh app start against the
 * same stored data. The tests run the real flow through taps and frames, then check what the title
 * screen, continue dialog and stage select read back. They assert on the statics in Constants,
 * GameManager and TopActivity.
 */
package jp.co.welsaza.akiba.shinobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.welsaza.akiba.shinobi.activity.TopActivity;
import jp.co.welsaza.akiba.shinobi.manager.Coordinate;
import jp.co.welsaza.akiba.shinobi.manager.GameManager;
import jp.co.welsaza.akiba.shinobi.manager.ImgData;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
	@Test
	public void arcadeStageIsSavedAndContinuedFromTheTitle() {
		// Starting an arcade run and ending its first stage is what writes the save that the
		// second GameHost finds.
		GameHost host = new GameHost().title().arcadeStage1(290);
		assertEquals(Constants.GAME, Constants.gameStatus);
		Constants.setScore(12345);
		Constants.bomb = 4;
		GameManager.stage.stageEnd();
		assertEquals(Constants.STAGE_RESULT, Constants.gameStatus);

		// The app starts again: the title's continue dialog resumes at stage 2.
		host = new GameHost().title();
		assertTrue(TopActivity.SaveData.dataExistFlag);
		host.tap(200, 200);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's first item names the saved stage, so it must contain the next stage, 2.
		assertTrue(shadowOf(dialog).getItems()[0].toString().contains("2"));
		shadowOf(dialog).clickOnItem(0);
		host.frame();
		assertEquals(Constants.GAME, Constants.gameStatus);
		assertEquals(2, GameManager.stage.stageId);
		// Score, total and bombs come back as they were at the end of stage 1: 12345 and 4.
		assertEquals(12345, Constants.mScore_1);
		assertEquals(12345, Constants.mTotal_score);
		assertEquals(4, Constants.bomb);
		assertEquals(3004, Constants.gameLevel);
	}

	@Test
	public void lastArcadeStageErasesTheSaveAndKeepsTheWhiteFlag() {
		new GameHost().title();
		Constants.playType = Constants.ARCADE;
		Constants.gameLevel = Constants.NORMAL;
		Constants.retryFlg = false;
		// Setting stageId before gameStart and stageStart enters the stage this test treats as the
		// last one, without playing the earlier stages.
		Constants.stageId = 5;
		GameManager.gameStart();
		GameManager.stageStart();
		Constants.setScore(500000);
		GameManager.stage.stageEnd();

		new GameHost().title();
		assertFalse(TopActivity.SaveData.dataExistFlag);
		assertTrue(Constants.whiteFlg);
		// After that stage the save is gone and the stored stage is back at 0, while whiteFlg
		// stays set.
		assertEquals(0, Constants.stageId);
	}

	@Test
	public void stageSelectOpensAStageClearedAtTheChosenLevelOnly() {
		new GameHost().title();
		// Stage 1 is recorded as cleared only at NORMAL and written through dbs, so the next
		// GameHost reads it back from storage.
		TopActivity.clearStageData.updateData(1, Constants.NORMAL, true);
		TopActivity.dbs.updateClearStageData(TopActivity.clearStageData);

		GameHost host = new GameHost().title();
		host.tap(200, 260);
		host.tap(150, 190);
		host.frame();
		host.tap(160, 448);
		ImgData img = SampleGLSurfaceView.renderer.img;
		int stage2Top = Coordinate.STAGE_BUTTON_Y_LIST[1] - 35;
		// At the first level row chosen, stage 2 still shows the closed image. Tapping it leaves
		// the screen in STAGE_SELECT.
		assertTrue(host.drew(img.stageCloseImg, 93, stage2Top));
		host.tap(160, stage2Top + 17);
		assertEquals(Constants.STAGE_SELECT, Constants.gameStatus);

		host.back();
		host.back();
		host.tap(150, 240);
		host.frame();
		host.tap(160, 448);
		// After backing out twice and choosing the other level row, stage 2 shows its own image
		// and opens at stage id 2.
		assertTrue(host.drew(img.stageSelectImgList.get(1), 93, stage2Top));
		host.tap(160, stage2Top + 17);
		assertEquals(Constants.GAME, Constants.gameStatus);
		assertEquals(2, GameManager.stage.stageId);
	}
}
