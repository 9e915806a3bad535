/*
 * Shows a full-screen help screen with five pages, the ScrollViews help_scroll0 to help_scroll4,
 * and only one page is visible at a time. The left and right image buttons step the static mPage
 * counter. onClick keeps mPage within 0 to 4, hides the arrow at each end, vibrates, and then
 * calls setHelpString to swap the visible ScrollView. onCreate also sizes the help layout from
 * Constants.scaleX and scaleY. Music and the Back key work as on the credit screen, except that
 * onPause calls forcePause.
 */
package jp.co.welsaza.akiba.shinobi.activity;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.R;
import jp.co.welsaza.bgm.ShinobiPlayer;

public class HelpActivity extends Activity implements OnClickListener {
	private static int mPage;
	public static Vibrator mVibrator;
	private static ScrollView mHelp_page;
	public final int MAX_PAGE = 5;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		

		//音量調整をメディア側にする
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.help);

		((ImageButton)findViewById(R.id.left)).setOnClickListener(this);
		((ImageButton)findViewById(R.id.right)).setOnClickListener(this);
		((ImageButton)findViewById(R.id.left)).setVisibility(View.INVISIBLE);
		mVibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		mHelp_page = new ScrollView(this);
		// Page 0 is the current view at start, so setHelpString has a page to hide on the first
		// click.
		mHelp_page = (ScrollView)findViewById(R.id.help_scroll0);
		RelativeLayout rl = new RelativeLayout(this);
		rl = (RelativeLayout)findViewById(R.id.help_layout);
		// Example: with scaleY 1.5 the layout is 480 pixels tall, and with scaleX 1.5 each side
		// margin is 48 pixels.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, (int)(320.0F * Constants.scaleY));
        lp.setMargins((int)(32.0F * Constants.scaleX), 0, (int)(32.0F * Constants.scaleX), 0);
		rl.setLayoutParams(lp);

		// mPage is static, so it is reset here each time the screen is created and does not carry
		// over from an earlier visit.
		mPage = 0;
	}

	public void onClick(View v) {
		// 最終ページの番号
		int max = 4;
		boolean flg = true;

		switch(v.getId()){
		case R.id.left:
			mPage--;
			((ImageButton)findViewById(R.id.right)).setVisibility(View.VISIBLE);
			// Example: on page 1 a left click makes mPage 0, so the left arrow is hidden and the
			// page stays at 0.
			if(mPage <= 0){
				((ImageButton)findViewById(R.id.left)).setVisibility(View.INVISIBLE);
				mPage = 0;
			}
			break;
		case R.id.right:
			mPage++;
			((ImageButton)findViewById(R.id.left)).setVisibility(View.VISIBLE);
			// Example: on page 3 a right click makes mPage 4, which reaches max, so the right
			// arrow is hidden and the page stays at 4.
			if(mPage >= max){
				((ImageButton)findViewById(R.id.right)).setVisibility(View.INVISIBLE);
				mPage = max;
			}
			break;
		}
		if(flg)
			mVibrator.vibrate(Constants.VIBRATION_TIME);

		setHelpString(mPage);
	}

	public void setHelpString(int page){
		// The page shown before the click is hidden first. mHelp_page then points to the new
		// page's ScrollView, which is shown. A page number outside 0 to 4 would leave no page
		// visible.
		mHelp_page.setVisibility(View.INVISIBLE);
		switch(page){
		case 0:
			mHelp_page = (ScrollView)findViewById(R.id.help_scroll0);
			mHelp_page.setVisibility(View.VISIBLE);
			break;
		case 1:
			mHelp_page = (ScrollView)findViewById(R.id.help_scroll1);
			mHelp_page.setVisibility(View.VISIBLE);
			break;
		case 2:
			mHelp_page = (ScrollView)findViewById(R.id.help_scroll2);
			mHelp_page.setVisibility(View.VISIBLE);
			break;
		case 3:
			mHelp_page = (ScrollView)findViewById(R.id.help_scroll3);
			mHelp_page.setVisibility(View.VISIBLE);
			break;
		case 4:
			mHelp_page = (ScrollView)findViewById(R.id.help_scroll4);
			mHelp_page.setVisibility(View.VISIBLE);
			break;
		}
	}

	// アプリケーションがBackgroundになったときの処理

	@Override
	public void onPause(){
		super.onPause();

		ShinobiPlayer.getInstance().forcePause();

	}

	@Override
	public void onResume(){
		super.onResume();

		String s = this.getIntent().getExtras().getString("bgmflg");

		if (s != null){

			if (s.equals("true")){

				ShinobiPlayer.getInstance().play(ShinobiPlayer.getBGM(ShinobiPlayer.BGM_HELP));

			}
		}	

	}

	// 戻るボタンの処理

	@Override

	public boolean onKeyDown( int keyCode, KeyEvent event ) {

		if( keyCode == KeyEvent.KEYCODE_BACK ) {

			// 戻るボタンを押した時の処理

			Constants.bgmId = ShinobiPlayer.BGM_TITLE;

			finish();

		}

		return super.onKeyDown(keyCode, event);

	}

	//トラックボタン

	@Override
	public boolean onTrackballEvent(MotionEvent event){
		return false;
	}

}
