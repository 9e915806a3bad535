/*
 * Keeps the track currently chosen in a sound test as a static Music value and steps it forward or
 * backward along a circular order that each Music constant defines through next and before. A
 * track is hidden while its skip check is true, unless debugAllOpened is set; that check reads
 * stage clear data or Constants.whiteFlg at the moment of stepping. shiftFlag is raised after each
 * nextMusic call, and callers read and lower it through isShift and setShift. init restores the
 * starting state.
 */
package jp.co.welsaza.akiba.shinobi.manager;

import jp.co.welsaza.akiba.shinobi.Constants;
import jp.co.welsaza.akiba.shinobi.activity.TopActivity;
import jp.co.welsaza.bgm.ShinobiPlayer;

public class SoundTest {
	public static final int BEFORE	= -1;
	public static final int NEXT		= 1;
	
	private static Music music				= Music.TITLE;
	private static boolean shiftFlag	= true;
	public static boolean debugAllOpened	= false;
	
	/**
	 * For example, with stage 6 not cleared, NEXT from RANKING lands on END, which skips, and
	 * stops at STAGE1. The loops always stop because TITLE and other constants never skip. A move
	 * other than NEXT or BEFORE changes nothing but still sets shiftFlag.
	 */
	public static void nextMusic(int move){
		if(debugAllOpened){
			nextMusicIgnoreFlag(move);
		} else{
			if(move == NEXT){
				do{
					music = music.next();
				}while(music.skip());
			} else if(move == BEFORE){
				do{
					music = music.before();
				}while(music.skip());
			}
		}
		shiftFlag = true;
	}
	/**
	 * Steps exactly one entry with no skip check and does not raise shiftFlag itself; nextMusic
	 * raises it after delegating here.
	 */
	public static void nextMusicIgnoreFlag(int move){
		if(move == NEXT){
			music = music.next();
		} else if(move == BEFORE){
			music = music.before();
		}
	}
	public static Music getMusic(){
		return music;
	}
	public static void init(){
		music = Music.TITLE;
		shiftFlag = true;
		debugAllOpened = false;
	}
	public static boolean isShift(){
		return shiftFlag;
	}
	public static void setShift(boolean shift){
		shiftFlag = shift;
	}

	private SoundTest(){}

	/**
	 * Each constant links to its neighbors by overriding next and before, and any it leaves out
	 * fall back to TITLE. That fallback makes SELECT step back to TITLE and GAME_OVER step forward
	 * to it, which closes the ring.
	 */
	public static enum Music{
		TITLE					(0,ShinobiPlayer.BGM_TITLE){
			public Music before(){
				return GAME_OVER;
			}
			public Music next(){
				return SELECT;
			}
			public boolean isLoop(){
				return false;
			}
		},
		SELECT				(1,ShinobiPlayer.BGM_MODE_SELECT){
			public Music next(){
				return HELP;
			}
		},
		HELP					(2,ShinobiPlayer.BGM_HELP){
			public Music before(){
				return SELECT;
			}
			public Music next(){
				return RANKING;
			}
		},
		RANKING				(3,ShinobiPlayer.BGM_RANKING){
			public Music before(){
				return HELP;
			}
			public Music next(){
				return END;
			}
		},
		END					(4,ShinobiPlayer.BGM_END_RESULT){
			public Music before(){
				return RANKING;
			}
			public Music next(){
				return STAGE1;
			}
			// END and STAGE_EX both unlock on the same isClear(6) check.
			public boolean skip(){
				return !TopActivity.clearStageData.isClear(6);
			}
		},
		STAGE1				(5,ShinobiPlayer.BGM_STAGE1){
			public Music before(){
				return END;
			}
			public Music next(){
				return STAGE2;
			}
		},
		STAGE2				(6,ShinobiPlayer.BGM_STAGE2){
			public Music before(){
				return STAGE1;
			}
			public Music next(){
				return STAGE3;
			}
			public boolean skip(){
				return !TopActivity.clearStageData.isClear(1);
			}
		},
		STAGE3				(7,ShinobiPlayer.BGM_STAGE3){
			public Music before(){
				return STAGE2;
			}
			public Music next(){
				return STAGE4;
			}
			public boolean skip(){
				return !TopActivity.clearStageData.isClear(2);
			}
		},
		STAGE4				(8,ShinobiPlayer.BGM_STAGE4){
			public Music before(){
				return STAGE3;
			}
			public Music next(){
				return STAGE5;
			}
			public boolean skip(){
				return !TopActivity.clearStageData.isClear(3);
			}
		},
		STAGE5				(9,ShinobiPlayer.BGM_STAGE5){
			public Music before(){
				return STAGE4;
			}
			public Music next(){
				return STAGE6;
			}
			public boolean skip(){
				return !TopActivity.clearStageData.isClear(4);
			}
		},
		STAGE6				(10,ShinobiPlayer.BGM_STAGE6){
			public Music before(){
				return STAGE5;
			}
			public Music next(){
				return STAGE_EX;
			}
			public boolean skip(){
				return !TopActivity.clearStageData.isClear(5);
			}
		},
		STAGE_EX			(11,ShinobiPlayer.BGM_STAGE_EX1){
			public Music before(){
				return STAGE6;
			}
			public Music next(){
				return BOSS_RED;
			}
			public boolean skip(){
				return !TopActivity.clearStageData.isClear(6);
			}
		},
		BOSS_RED				(12,ShinobiPlayer.BGM_BOSS1){
			public Music before(){
				return STAGE_EX;
			}
			public Music next(){
				return BOSS_PINK;
			}
		},
		BOSS_PINK			(13,ShinobiPlayer.BGM_BOSS2){
			public Music before(){
				return BOSS_RED;
			}
			public Music next(){
				return BOSS_YELLOW;
			}
		},
		BOSS_YELLOW			(14,ShinobiPlayer.BGM_BOSS3){
			public Music before(){
				return BOSS_PINK;
			}
			public Music next(){
				return BOSS_WHITE;
			}
		},
		BOSS_WHITE			(15,ShinobiPlayer.BGM_BOSS4){
			public Music before(){
				return BOSS_YELLOW;
			}
			public Music next(){
				return BOSS_LAST;
			}
			// Both final boss entries share the whiteFlg check.
			public boolean skip(){
				return !Constants.whiteFlg;
			}
		},
		BOSS_LAST				(16,ShinobiPlayer.BGM_BOSS5){
			public Music before(){
				return BOSS_WHITE;
			}
			public Music next(){
				return GAME_CLEAR;
			}
			public boolean skip(){
				return !Constants.whiteFlg;
			}
		},
		GAME_CLEAR			(17,ShinobiPlayer.ME_STAGE_CLEAR){
			public Music before(){
				return BOSS_LAST;
			}
			public Music next(){
				return GAME_OVER;
			}
			public boolean isLoop(){
				return false;
			}
		},
		GAME_OVER			(18,ShinobiPlayer.ME_GAME_OVER){
			public Music before(){
				return GAME_CLEAR;
			}
			public boolean isLoop(){
				return false;
			}
		};

		/**
		 * nameId matches each constant's declaration position, 0 to 18.
		 */
		private int			nameId	= 0;
		private jp.co.welsaza.bgm.Music bgm;

		Music(int nameId,int bgmId){
			this.nameId	= nameId;
			// The track is looked up once, when the constants are created, and getBGM returns that
			// same reference afterwards.
			this.bgm		= ShinobiPlayer.getBGM(bgmId);
		}
		public final int getNameId(){
			return nameId;
		}
		public final jp.co.welsaza.bgm.Music getBGM(){
			return bgm;
		}
		public boolean skip(){
			return false;
		}
		public Music next(){ return TITLE; }
		public Music before(){ return TITLE; }
		/**
		 * Only TITLE, GAME_CLEAR and GAME_OVER override this to return false.
		 */
		public boolean isLoop(){ return true; }
	}

}
