/*
 * Tests the options menu and the screens it opens. onCreateOptionsMenu fills one RoboMenu in
 * setup. choose re-prepares the menu, checks the item is visible, selects it and draws a frame.
 * Help and credits are built from the Intent the title activity started. The ranking-reset tests
 * rename rows through MyController.dbs, reset through menu items 3 and 4 and their confirmation
 * dialogs, then read the tables back.
 */
package jp.co.welsaza.akiba.shinobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import jp.co.welsaza.akiba.shinobi.activity.CreditActivity;
import jp.co.welsaza.akiba.shinobi.activity.HelpActivity;
import jp.co.welsaza.akiba.shinobi.manager.MyController;
import jp.co.welsaza.akiba.shinobi.ranking.Ranking;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private GameHost host;
	private RoboMenu menu;

	@Before
	public void start() {
		host = new GameHost().title();
		menu = new RoboMenu(host.activity);
		host.activity.onCreateOptionsMenu(menu);
	}

	private void choose(int item) {
		// Visibility depends on the current screen, so the menu is prepared again before every
		// choice.
		host.activity.onPrepareOptionsMenu(menu);
		assertTrue(menu.findItem(item).isVisible());
		host.activity.onOptionsItemSelected(menu.findItem(item));
		host.frame();
	}

	/** Answers yes (or OK) on the dialog in front. */
	private void yes() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.frame();
	}

	@Test
	public void helpPagesOneAtATime() {
		choose(1);
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
		// HelpActivity receives the BGM setting as the string "true", not as a boolean extra.
		assertEquals("true", intent.getStringExtra("bgmflg"));
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		View left = help.findViewById(R.id.left);
		View right = help.findViewById(R.id.right);
		int[] pages = { R.id.help_scroll0, R.id.help_scroll1, R.id.help_scroll2, R.id.help_scroll3, R.id.help_scroll4 };
		// On each page only that page's scroll view shows. Left appears only after page 0 and
		// right only before page 4, and right is clicked to move on.
		for (int page = 0; page < 5; page++) {
			for (int i = 0; i < 5; i++) {
				assertEquals(i == page, help.findViewById(pages[i]).getVisibility() == View.VISIBLE);
			}
			assertEquals(page > 0, left.getVisibility() == View.VISIBLE);
			assertEquals(page < 4, right.getVisibility() == View.VISIBLE);
			if (page < 4) right.performClick();
		}
		// From the last page, left goes back to page 3.
		left.performClick();
		assertEquals(View.VISIBLE, help.findViewById(R.id.help_scroll3).getVisibility());
	}

	@Test
	public void creditsOpenOnTheStaffTab() {
		choose(2);
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		CreditActivity credit = Robolectric.buildActivity(CreditActivity.class, intent).setup().get();
		TabHost tabs = credit.findViewById(android.R.id.tabhost);
		// The staff tab, tab1, is current on opening and shows information_1.
		assertEquals("tab1", tabs.getCurrentTabTag());
		assertEquals(View.VISIBLE, credit.findViewById(R.id.information_1).getVisibility());
		tabs.setCurrentTab(1);
		assertEquals("tab2", tabs.getCurrentTabTag());
	}

	private void toRankingTable() throws InterruptedException {
		host.tap(200, 320);
		host.tap(200, 95);
		// The ranking table loads off the main thread, so await polls until RANKING2. On that
		// screen menu item 1 must be hidden.
		host.await(() -> Constants.gameStatus == Constants.RANKING2);
		host.activity.onPrepareOptionsMenu(menu);
		assertFalse(menu.findItem(1).isVisible());
	}

	private void rename(String table, int stage) {
		// The name and stage are bound as arguments. With stage 0 every row is renamed to ZZZ;
		// otherwise only rows of that stage_id are.
		MyController.dbs.getWritableDatabase().execSQL(
				"update " + table + " set user_name = ?" + (stage > 0 ? " where stage_id = ?" : ""),
				stage > 0 ? new Object[] { "ZZZ", stage } : new Object[] { "ZZZ" });
	}

	@Test
	public void resettingAllRankingsRestoresBothTables() throws InterruptedException {
		rename("arcade_table", 0);
		rename("stage_table", 0);
		toRankingTable();
		choose(3);
		// Two confirmations start the reset. ProgressDialog is itself an AlertDialog, so the wait
		// excludes it and lasts until the result dialog shows; its OK returns to RANKING1.
		yes();
		yes();
		host.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
		yes();
		assertEquals(Constants.RANKING1, Constants.gameStatus);
		// Both tables' first rows read NIN again instead of ZZZ.
		assertEquals("NIN", MyController.dbs.getArcadeRankData(0, Constants.NORMAL)[0].userName);
		assertEquals("NIN", MyController.dbs.getStageRankData(0, Constants.NORMAL, 3)[0].userName);
	}

	@Test
	public void resettingTheShownStageRankingLeavesTheOthers() throws InterruptedException {
		host.tap(200, 320);
		// With claerStageFlg[0] set, the row two steps of 48 below the first opens a stage
		// ranking. The asserts show that ranking is stage 2's.
		Ranking.claerStageFlg[0] = true;
		host.tap(200, 95 + 48 * 2);
		host.await(() -> Constants.gameStatus == Constants.RANKING2);
		rename("stage_table", 2);
		rename("stage_table", 3);
		choose(4);
		yes();
		yes();
		yes();
		// Only the shown stage's rows get NIN back; stage 3 keeps ZZZ.
		assertEquals(Constants.RANKING1, Constants.gameStatus);
		assertEquals("NIN", MyController.dbs.getStageRankData(0, Constants.NORMAL, 2)[0].userName);
		assertEquals("ZZZ", MyController.dbs.getStageRankData(0, Constants.NORMAL, 3)[0].userName);
	}

	@Test
	public void backKeyMovesBetweenScreens() {
		host.tap(200, 260);
		// Back from the level select returns to TITLE_2. In play, back pauses and a second back
		// resumes.
		host.back();
		assertEquals(Constants.TITLE_2, Constants.gameStatus);
		host.singleStage1();
		host.back();
		assertEquals(Constants.PAUSE, Constants.gameStatus);
		host.back();
		assertEquals(Constants.GAME, Constants.gameStatus);
	}
}
