/*
 * Builds one prototype object for every stage, enemy and boss type and keeps them in three static
 * lists whose positions serve as IDs, so a lookup by ID is a plain list index. init must run
 * first, because until then the lists are null and stageStart or any getter throws
 * NullPointerException. Callers then use stageStart to notify the enemy and boss prototypes, and
 * use getStage, getEnemy or getBoss to obtain an object. That object is the prototype's getClone
 * result, not the stored prototype itself.
 */
package jp.co.welsaza.akiba.shinobi.manager;

import java.util.ArrayList;

import jp.co.welsaza.akiba.shinobi.boss.Boss;
import jp.co.welsaza.akiba.shinobi.boss.Boss1_1_Golem;
import jp.co.welsaza.akiba.shinobi.boss.Boss1_2_Miko;
import jp.co.welsaza.akiba.shinobi.boss.Boss1_3_Guardian;
import jp.co.welsaza.akiba.shinobi.boss.Boss2_1_Wolf;
import jp.co.welsaza.akiba.shinobi.boss.Boss2_2_S_Fox;
import jp.co.welsaza.akiba.shinobi.boss.Boss2_3_L_Fox;
import jp.co.welsaza.akiba.shinobi.boss.Boss3_1_Scorpion;
import jp.co.welsaza.akiba.shinobi.boss.Boss3_2_Eagle;
import jp.co.welsaza.akiba.shinobi.boss.Boss3_3_Hawk;
import jp.co.welsaza.akiba.shinobi.boss.Boss4_1_Dog;
import jp.co.welsaza.akiba.shinobi.boss.Boss4_2_S_Lion;
import jp.co.welsaza.akiba.shinobi.boss.Boss4_3_L_Lion;
import jp.co.welsaza.akiba.shinobi.boss.Boss5_1_Shark;
import jp.co.welsaza.akiba.shinobi.boss.Boss5_2_Serpent;
import jp.co.welsaza.akiba.shinobi.boss.Boss5_3_Turtle;
import jp.co.welsaza.akiba.shinobi.boss.Boss6_1_Samurai;
import jp.co.welsaza.akiba.shinobi.boss.Boss6_2_Ninja;
import jp.co.welsaza.akiba.shinobi.boss.Boss6_3_Busyou;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy1_1_Bat;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy1_2_ClayDoll;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy1_3_Komainu;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy1_4_SoilSpirit;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy2_1_Frog;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy2_2_Rabbit;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy2_3_AsianRacoon;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy2_4_ThunderSpirit;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy3_1_RedBird;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy3_2_BlueBird;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy3_3_Moth;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy3_4_WindSpirit;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy4_1_Wisp;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy4_2_Phoenix;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy4_3_Wheel;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy4_4_FireSpirit;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy5_1_JellyFish;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy5_2_Angler;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy5_3_Batoidea;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy5_4_WaterSpirit;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy6_1_SwordSoldier;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy6_2_SpearSoldier;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy6_3_Dog;
import jp.co.welsaza.akiba.shinobi.enemy.Enemy6_4_DarkSpirit;
import jp.co.welsaza.akiba.shinobi.stage.Stage;
import jp.co.welsaza.akiba.shinobi.stage.Stage1;
import jp.co.welsaza.akiba.shinobi.stage.Stage2;
import jp.co.welsaza.akiba.shinobi.stage.Stage3;
import jp.co.welsaza.akiba.shinobi.stage.Stage4;
import jp.co.welsaza.akiba.shinobi.stage.Stage5;
import jp.co.welsaza.akiba.shinobi.stage.Stage6;
import jp.co.welsaza.akiba.shinobi.stage.StageEx;

public class ObjectData {
	/**
	 * Holds eight entries after init: slot 0 is the base Stage, slots 1 to 6 are Stage1 to Stage6
	 * and slot 7 is StageEx, so valid stage IDs run from 0 to 7.
	 */
	public static ArrayList<Stage>		stageList;
	/**
	 * Holds twenty-five entries after init: slot 0 is the base Enemy and each stage n owns the
	 * four consecutive slots 4n-3 to 4n, so slot 5 is Enemy2_1_Frog and slot 24 is
	 * Enemy6_4_DarkSpirit.
	 */
	public static ArrayList<Enemy>    enemyList;
	/**
	 * Holds nineteen entries after init: slot 0 is the base Boss and stage n owns slots 3n-2 to
	 * 3n, so slot 4 is Boss2_1_Wolf and slot 18 is Boss6_3_Busyou.
	 */
	public static ArrayList<Boss>    	bossList;
	/**
	 * Replaces all three lists with fresh instances, so calling it again discards the previous
	 * prototypes and any state set on them.
	 */
	public static void init(){
		stageList			= new ArrayList<Stage>();
		enemyList			= new ArrayList<Enemy>();
		bossList			= new ArrayList<Boss>();
		
		// Insertion order is the ID mapping, so inserting or reordering a line here shifts the ID
		// of every entry after it.
		stageList.add(new Stage());				// StageID.NONE
		stageList.add(new Stage1());
		stageList.add(new Stage2());
		stageList.add(new Stage3());
		stageList.add(new Stage4());
		stageList.add(new Stage5());
		stageList.add(new Stage6());
		stageList.add(new StageEx());
		
		// The same rule holds here and for bosses: each position must match the ID named in its
		// trailing comment.
		enemyList.add(new Enemy());								// EnemyID.NONE
		enemyList.add(new Enemy1_1_Bat());				// 1_1_BAT
		enemyList.add(new Enemy1_2_ClayDoll());		// 1_2_CLAY_DOLL
		enemyList.add(new Enemy1_3_Komainu());		// 1_3_KOMAINU
		enemyList.add(new Enemy1_4_SoilSpirit());		// 1_4_SPIRIT
		enemyList.add(new Enemy2_1_Frog());						// 2_1_FROG
		enemyList.add(new Enemy2_2_Rabbit());					// 2_2_RABIT
		enemyList.add(new Enemy2_3_AsianRacoon());		// 2_3_ASIAN_RACOON
		enemyList.add(new Enemy2_4_ThunderSpirit());				// 2_4_THUNDER_SPIRIT
		enemyList.add(new Enemy3_1_RedBird());			// 3_1_RED_BRID
		enemyList.add(new Enemy3_2_BlueBird());											// 3_2_BLUE_BIRD
		enemyList.add(new Enemy3_3_Moth());							// 3_3_MOTH
		enemyList.add(new Enemy3_4_WindSpirit());												// 3_4_WIND_SPIRIT
		enemyList.add(new Enemy4_1_Wisp());								// 4_1_WISP
		enemyList.add(new Enemy4_2_Phoenix());								// 4_2_PHOENIX
		enemyList.add(new Enemy4_3_Wheel());								// 4_3_WHEEL
		enemyList.add(new Enemy4_4_FireSpirit());							// 4_4_FIRE_SPIRIT
		enemyList.add(new Enemy5_1_JellyFish());					// 5_1_JELLY_FISH
		enemyList.add(new Enemy5_2_Angler());		// 5_2_ANGLER
		enemyList.add(new Enemy5_3_Batoidea());								// 5_3_BATOIDEA
		enemyList.add(new Enemy5_4_WaterSpirit());								// 5_4_SPIRIT
		enemyList.add(new Enemy6_1_SwordSoldier());		// 6_1_SWORD_SOLDIER
		enemyList.add(new Enemy6_2_SpearSoldier());		// 6_2_LANCE_SOLDIER
		enemyList.add(new Enemy6_3_Dog());										// 6_3_DOG
		enemyList.add(new Enemy6_4_DarkSpirit());							// 6_4_DARK_SPIRIT
		
		bossList.add(new Boss());							// BossID.NONE
		bossList.add(new Boss1_1_Golem());					// 1_1_GOLEM
		bossList.add(new Boss1_2_Miko());					// 1_2_MIKO
		bossList.add(new Boss1_3_Guardian());				// 1_3_GUARDIAN
		bossList.add(new Boss2_1_Wolf());					// 2_1_WOLF
		bossList.add(new Boss2_2_S_Fox());					// 2_2_S_FOX
		bossList.add(new Boss2_3_L_Fox());					// 2_3_L_FOX
		bossList.add(new Boss3_1_Scorpion());				// 3_1_SCORPION
		bossList.add(new Boss3_2_Eagle());					// 3_2_EAGLE
		bossList.add(new Boss3_3_Hawk());					// 3_3_HAWK
		bossList.add(new Boss4_1_Dog());					// 4_1_DOG
		bossList.add(new Boss4_2_S_Lion());					// 4_2_S_LION
		bossList.add(new Boss4_3_L_Lion());					// 4_3_L_LION
		bossList.add(new Boss5_1_Shark());					// 5_1_SHARK
		bossList.add(new Boss5_2_Serpent());				// 5_2_SERPENT
		bossList.add(new Boss5_3_Turtle());					// 5_3_TURTLE
		bossList.add(new Boss6_1_Samurai());				// 6_1_SAMURAI
		bossList.add(new Boss6_2_Ninja());					// 6_2_NINJA
		bossList.add(new Boss6_3_Busyou());					// 6_3_BUSYOU
	}
	/**
	 * Visits every enemy prototype and then every boss prototype, each from the highest index down
	 * to 0, including the base entries in slot 0; stages are not notified.
	 */
	public static void stageStart(){
		int cnt;
		for(cnt = enemyList.size()-1;cnt >= 0;cnt--){
			enemyList.get(cnt).stageStart();
		}
		for(cnt = bossList.size()-1;cnt >= 0;cnt--){
			bossList.get(cnt).stageStart();
		}
	}
	public static Stage getStage(int stageId){
		// An ID outside 0 to 7 makes ArrayList.get throw IndexOutOfBoundsException; a valid ID
		// yields the prototype's getClone result, so getStage(7) comes from StageEx.
		return stageList.get(stageId).getClone();
	}
	public static Enemy getEnemy(int enemyId){
		// Valid IDs are 0 to 24; getEnemy(0) still succeeds and returns the clone of the plain
		// Enemy placeholder.
		return enemyList.get(enemyId).getClone();
	}
	public static Boss getBoss(int bossId){
		// Valid IDs are 0 to 18; larger or negative IDs throw IndexOutOfBoundsException.
		return bossList.get(bossId).getClone();
	}
	
}
