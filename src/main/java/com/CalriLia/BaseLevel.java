/*
 * Runs one scrolling tile-map level: it slices a tileset into 24-pixel tiles, keeps a camera
 * offset (mapoffX, mapoffY) that follows the player, and draws tiles, bombs, items, enemies,
 * bosses, the player and a status bar. Touch or key input sets the player's walking state, and
 * movePlayer then either moves the player or scrolls the map, checking tiles and bombs. Logic
 * advances items and enemy and boss AI, removes dead enemies and moves at most one enemy per tick
 * from the reserve pool enemyInWorld onto the map list enemyVector. The player is kept in screen
 * coordinates, and world position equals screen position plus the offset. Player, items, context
 * and map size are static, so the most recently constructed level owns them, and the static
 * creatItem adds to that level.
 */
package com.CalriLia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.DrabeNo.GameView;
import com.DrabeNo.R;
import com.DalroVel.DataSave;
import com.DalroVel.Tools;

import java.util.Random;
import java.util.Vector;

public class BaseLevel {
	public static final int startX = 0, startY = 0;
	public static final int endX = 320, endY = 320;
	/**
	 * Tile size in pixels. Every grid calculation divides by or takes the remainder of this value.
	 */
	public static final int title = 24;// 定义块级像素大小
	public int enemyInMap = 5;// 在地图中的怪物数量
	/**
	 * Tile values in the first array are walkable; canMove() tests the same three values 0, 1 and
	 * 2 directly.
	 */
	public static final int[] canMove = { 0, 1, 2 }, canDestroy = { 3, 4, 5, 6,
			7, 8, 9, 10, 11 }; // 可以走的地形,可以炸毁的地形
	public int soundID;
	/**
	 * Row-major tile indices, one byte per tile: the tile at column i, row j is at j * mapWidth +
	 * i. It must be set before drawMap or canMove runs.
	 */
	private byte[] MapData = null; // 用来存取地图数据的
	public Vector<Enemy> enemyVector;
	public Vector<Enemy> enemyInWorld; // 存储世界中的敌人

	public Vector<BOSS> bossVector;

	public static Player myRole; // 玩家对象

	static Vector<Item> itemVector;
	static Item item;
	static Context context;
	/**
	 * Player spawn as {x, y} in world pixels, reused by initPlayer.
	 */
	public int[] playerPostion;
	/**
	 * Enemy spawn points, each {x, y}, used by setMapEnemy and addEnemy.
	 */
	public int[][] postion;
	/**
	 * Camera offset in world pixels. initPlayerPostion and movePlayer keep it between 0 and map
	 * size in pixels minus screen size.
	 */
	private int mapoffX, mapoffY;// 绘图偏移量
	public static int mapWidth, mapHeight; // 地图实际大小
	Paint paint1 = new Paint();
	/**
	 * Frame counter that drives the map shake in drawMap.
	 */
	int tpx = 0;
	Bitmap bitmap;
	Bitmap[] bitmaps;
	Bitmap dargon;
	Bitmap slm;
	Bitmap ghost;
	int x, y;

	Bitmap r;
	Paint paint;
	int px, py;
	private Bitmap blackNumber;
	private Bitmap roleInfo;

	/**
	 * A new Player is built here and published through the static myRole, replacing the previous
	 * level's player. The steps run in order: map size and the player must exist before initPlayer
	 * centres the camera. enemyInWorld is still empty when setMapEnemy runs, so no enemy is placed
	 * here; addEnemy in Logic places them later, once the pool has been filled.
	 */
	public BaseLevel(Context context, Bitmap bitmap, int mapWidth,
			int mapHeight, Player player, int[] postion, int[][] enemyPostion,
			int enemyNum) {
		// 传入的 player 不使用，这里新建玩家对象
		Player role = new Player(context, R.raw.role,
				GameRes.INSTANCE.roleImage, this);
		BaseLevel.context = context;
		setMapData(MapData);
		this.bitmap = bitmap;
		playerPostion = postion;
		this.postion = enemyPostion;
		this.enemyInMap = enemyNum;
		BaseLevel.mapWidth = mapWidth;
		BaseLevel.mapHeight = mapHeight;
		myRole = role;
		itemVector = new Vector<Item>();
		enemyVector = new Vector<Enemy>();
		enemyInWorld = new Vector<Enemy>();
		initMapSource();
		initPlayer(1, 3, Player.normalSpeed);
		initPlayerPostion(postion);
		setMapEnemy(enemyPostion);
	}

	public void initPlayer(int Firenum, int Bomnum, int speed) {
		// Each saved stat is raised to a floor before use. A saved Life of 2 becomes 3 and a saved
		// Life of 5 stays 5; Speed at or below 4 becomes minSpeed; Fire and BombNum become at
		// least 1; Energy becomes at least 0.
		if (DataSave.INSTANCE.getPlayerData("Life") <= 3) {
			myRole.setLifes(3);
		} else {
			myRole.setLifes(DataSave.INSTANCE
					.getPlayerData("Life"));
		}
		if (DataSave.INSTANCE.getPlayerData("Speed") <= 4) {
			myRole.setSpeed(Player.minSpeed);
		} else {
			myRole.setSpeed(DataSave.INSTANCE
					.getPlayerData("Speed"));
		}
		if (DataSave.INSTANCE.getPlayerData("Fire") <= 1) {
			myRole.setBombFire(1);
		} else {
			myRole.setBombFire(DataSave.INSTANCE
					.getPlayerData("Fire"));
		}
		if (DataSave.INSTANCE.getPlayerData("BombNum") <= 1) {
			myRole.setBombNum(1);
		} else {
			myRole.setBombNum(DataSave.INSTANCE
					.getPlayerData("BombNum"));
		}
		if (DataSave.INSTANCE.getPlayerData("Energy") <= 0) {
			myRole.setEnergy(0);
		} else {
			myRole.setEnergy(DataSave.INSTANCE
					.getPlayerData("Energy"));
		}
		initPlayerPostion(playerPostion);
		myRole.setAction(Player.N_STAND_UP);
		myRole.setStatus(Player.N_RUN);
	}

	/**
	 * Snaps the player's hit rectangle onto the tile grid by moving right and down one pixel at a
	 * time. It then centres the camera on the player, clamped to the map, and converts the player
	 * to screen coordinates. Example: player x 500, screen width 480, map 30 tiles (720 px). The
	 * centred offset is 260, clamped to 720-480=240, so the player ends at screen x 260.
	 */
	public void initPlayerPostion(int[] postion) {
		// 初始化玩家位置
		myRole.setPosition(postion[0], postion[1]);
		// 初始化玩家x位置
		while (myRole.getHitRectX() % title != 0) {
			myRole.setX(myRole.getX() + 1);
		}
		// 初始化玩家y位置
		while (myRole.getHitRectY() % title != 0) {
			myRole.setY(myRole.getY() + 1);
		}
		// 初始化偏移量
		// 地图左右偏移
		x = myRole.getX() - GameView.ScreenWidth / 2;

		y = myRole.getY() - GameView.ScreenHeight / 2;

		if (x < 0) {
			mapoffX = 0;
		} else if (x > mapWidth * title - GameView.ScreenWidth) {
			mapoffX = mapWidth * title - GameView.ScreenWidth;
		} else {
			mapoffX = x;
		}
		if (y < 0) {
			mapoffY = 0;
		} else if (y > mapHeight * title - GameView.ScreenHeight) {
			mapoffY = mapHeight * title - GameView.ScreenHeight;
		} else {
			mapoffY = y;
		}
		// 在实际屏幕上玩家坐标
		myRole.setPosition(myRole.getX() - mapoffX, myRole.getY() - mapoffY);
	}

	/**
	 * Each row is {enemy type, count} and adds count new enemies to the reserve pool. For example,
	 * {{SLM, 3}} adds three.
	 */
	public void initEnemyVector(int[][] enemy) {
		int temp;
		Enemy tep;
		for (int i = 0; i < enemy.length; i++) {
			temp = enemy[i][1];
			for (int j = 0; j < temp; j++) {
				tep = creatEnemy(enemy[i][0]);
				enemyInWorld.add(tep);
			}
		}
	}

	/**
	 * Replaces the boss list with a single boss of the given type.
	 */
	public void initBossVector(byte bosstype) {
		bossVector = new Vector<BOSS>();
		bossVector.clear();
		bossVector.add(creatBoss(bosstype));
	}

	/**
	 * Fills the map up to enemyInMap enemies, taking random ones from the pool. Spawn points are
	 * used in loop order, and any index past the end falls back to the first point. With
	 * enemyInMap 5 and three points, the 4th and 5th enemies both use point 0. Nothing is added if
	 * the pool runs dry.
	 */
	public void setMapEnemy(int[][] postion) {// 设置关卡初始怪物数量
		this.postion = postion;
		int addNum = enemyInMap - enemyVector.size();
		for (int j = 0; j < addNum; j++) {
			int size = enemyInWorld.size();
			int tpSize = enemyVector.size();

			if (tpSize < enemyInMap && size > 0) {
				int index = new Random().nextInt(size);

				Enemy enemy = enemyInWorld.get(index);
				enemy.setStates(0);
				enemy.setEnemyAction();
				int a = j;// 按顺序选择怪物出现的位置，越界时用第一个
				if (a >= postion.length) {
					a = 0;
				}
				enemy.setPostion(postion[a][0], postion[a][1]);
				enemyVector.add(enemy);
				enemyInWorld.remove(index);// 世界中的数量相应的减少
			}

		}
	}

	/**
	 * Called once per Logic tick and adds at most one enemy, at a random spawn point. That
	 * steadily refills the map while the pool lasts. The point array must not be empty, because
	 * Random.nextInt(0) throws.
	 */
	public void addEnemy(int[][] postion) {
		this.postion = postion;
		int size = enemyInWorld.size();
		int tpSize = enemyVector.size();

		if (tpSize < enemyInMap && size > 0) {
			int index = new Random().nextInt(size);

			Enemy enemy = enemyInWorld.get(index);
			enemy.setStates(0);
			enemy.setEnemyAction();
			int a = new Random().nextInt(postion.length);// 随机数控制怪物出现的位置

			enemy.setPostion(postion[a][0], postion[a][1]);
			enemyVector.add(enemy);
			enemyInWorld.remove(index);// 世界中的数量相应的减少
		}
	}

	public void checkEnemy() {
		// 检验是否有怪物被销毁
		int size;
		if (enemyVector.size() > 0) {
			size = enemyVector.size();
			// After a removal, the index and size step back so the element shifted into slot i is
			// examined too.
			for (int i = 0; i < size; i++) {
				if (enemyVector.get(i).getStates() == Enemy.DEAD) {
					enemyVector.remove(i);
					i--;
					size--;
				}
			}

		}
		if (bossVector != null) {
			if (bossVector.size() > 0) {// 检验是否有怪物被销毁
				for (int i = 0; i < bossVector.size(); i++) {
					if (bossVector.get(i).getStates() == BOSS.DEAD) {
						bossVector.remove(i);
					}
				}

			}
		}
	}

	/**
	 * Boss types 0, 1 and 2 each select their own class, image and raw resource; any other value
	 * returns null.
	 */
	public BOSS creatBoss(byte bostType) {
		BOSS boss;
		switch (bostType) {
		case 0:
			boss = new Bat(context, Tools.getImage(context, R.drawable.boss1),
					R.raw.boss1, bostType, this);
			break;
		case 1:
			boss = new DiDaLa(context, Tools.getImage(context,
					R.drawable.niaoren), R.raw.niaoren,
					bostType, this);
			break;
		case 2:
			boss = new FinalBoss(context, Tools.getImage(context,
					R.drawable.fianlboss), R.raw.fianlboss,
					bostType, this);
			break;
		default:
			boss = null;
			break;
		}
		return boss;
	}

	/**
	 * Picks sprite sheet enemys[0..5] and raw resource by enemy type constant; unknown types
	 * return null.
	 */
	public Enemy creatEnemy(int type) {
		Enemy enemy;
		switch (type) {
		case Enemy.SLM:
			enemy = new Enemy(context, GameRes.INSTANCE.enemys[0],
					R.raw.slm, type, this);
			break;
		case Enemy.GHOST:
			enemy = new Enemy(context, GameRes.INSTANCE.enemys[1],
					R.raw.ghost, type, this);
			break;
		case Enemy.DRAGON:
			enemy = new Enemy(context, GameRes.INSTANCE.enemys[2],
					R.raw.dragon, type, this);
			break;
		case Enemy.KJB:
			enemy = new Enemy(context, GameRes.INSTANCE.enemys[3],
					R.raw.kaijiabing, type, this);
			break;
		case Enemy.PIG:
			enemy = new Enemy(context, GameRes.INSTANCE.enemys[4],
					R.raw.pig, type, this);
			break;
		case Enemy.GDARGON:
			enemy = new Enemy(context, GameRes.INSTANCE.enemys[5],
					R.raw.gdargon, type, this);
			break;
		default:
			enemy = null;
			break;
		}
		return enemy;
	}

	/**
	 * Needs a constructed level because it uses the static context and itemVector.
	 */
	public static void creatItem(int x, int y) {// 放置道具
		int type;
		// a is 0..139; only a at or below 100 creates an item (101 of 140 outcomes), otherwise
		// nothing drops.
		int a = new Random().nextInt(140);

		if (a <= 100) {
			// The checks run in order, so the effective ranges are: 0-25 type 8, 26-45 AddFire,
			// 46-50 AddBombNum, 51-58 AddSpeed, 59-60 FireDown, 61-64 BombNumDown, 65-68
			// SpeedDown, 69-75 Turtle, 76-100 AddLife.
			if (a >= 0 && a <= 25) {
				type = 8;
			} else if (a > 25 && a <= 45) {
				type = Item.AddFire;
			} else if (a > 35 && a <= 50) {
				type = Item.AddBombNum;
			} else if (a > 50 && a <= 58) {
				type = Item.AddSpeed;
			}

			else if (a > 58 && a <= 60) {
				type = Item.FireDown;
			}

			else if (a > 60 && a <= 64) {
				type = Item.BombNumDown;
			}

			else if (a > 64 && a <= 68) {
				type = Item.SpeedDown;
			}

			else if (a > 68 && a <= 75) {
				type = Item.Turtle;
			} else if (a > 75 && a <= 100) {
				type = Item.AddLife;
			} else if (a > 100 && a <= 120) {
				type = 8;
			} else {
				type = 8;
			}
			item = new Item(context, type);
			item.setPostion(x, y);
			itemVector.add(item);
		}
	}

	private void initMapSource() {
		// 根据地图图片生成地图块贴图
		int num = bitmap.getWidth() / title * (bitmap.getHeight() / title);
		bitmaps = new Bitmap[num];
		for (int i = 0; i < num; i++) {
			bitmaps[i] = Bitmap.createBitmap(bitmap, 0, i * title, title, title);
		}
		// The full image is no longer needed once the tiles are cut.
		bitmap = null;
		roleInfo = Tools.getImage(context, R.drawable.title);
		blackNumber = Tools.getImage(context, R.drawable.bn);

	}

	public void drawMap(Canvas g) {// 绘制大地图
		int j, i;
		int MapstartX, MapstartY, MapendX, MapendY;
		g.save();
		g.clipRect(startX, startY, startX + GameView.ScreenWidth, startY
				+ GameView.ScreenHeight);

		// 计算地图逻辑坐标的绘图
		MapstartX = mapoffX / title;// 从第几块贴图开始
		// The exclusive end column adds one, so a partly visible tile is still drawn. With mapoffX
		// 50 and width 480, columns 2 to 22 are drawn, capped at mapWidth.
		MapendX = (mapoffX + GameView.ScreenWidth) / title + 1;// 到第几块结束
		if (MapendX > mapWidth) {// 防止越界
			MapendX = mapWidth;
		}

		MapstartY = mapoffY / title;
		MapendY = (mapoffY + GameView.ScreenHeight) / title + 1;
		if (MapendY > mapHeight) {
			MapendY = mapHeight;
		}
		// 以下用来画完仅够屏幕大小的贴图，包括了偏移量
		for (j = MapstartY; j < MapendY; j++) {
			for (i = MapstartX; i < MapendX; i++) {
				int a = this.getMapData()[j * mapWidth + i];
				// 根据地图数据进行绘制
				if (myRole.getStatus() == Player.POWERUP) {

					// In status POWERUP, tiles are drawn 3 pixels up or down depending on whether tpx is
					// odd. tpx counts up each Logic tick, so the map shakes.
					if (tpx % 2 == 1) {
						g.drawBitmap(bitmaps[a], i * title + startX - mapoffX,
								j * title + startY - mapoffY - 3, paint);
					} else {
						g.drawBitmap(bitmaps[a], i * title + startX - mapoffX,
								j * title + startY - mapoffY + 3, paint);
					}

				} else {
					g.drawBitmap(bitmaps[a], i * title + startX - mapoffX, j
							* title + startY - mapoffY, paint);
				}

			}
		}
		// 画炸弹
		int arraSize;
		arraSize = myRole.getBombVector().size();
		for (i = 0; i < arraSize; i++) {
			Bomb b = myRole.getBombVector().get(i);
			if (myRole.getBombVector().get(i) != null) {
				// Bombs keep their world position in getFirstX/Y; their drawn position is
				// converted to screen coordinates each frame, and collisionWithBomb then reads it.
				b.setPostion(b.getFirstX() - mapoffX, b.getFirstY() - mapoffY);
				b.drawBomb(g, mapoffX, mapoffY, this);
			}
		}
		// Only tiles and bombs are clipped; items, enemies, bosses, the player and the status bar
		// are drawn afterwards, on top.
		g.restore();
		// 播放道具状态的动画

		if (itemVector != null) {
			arraSize = itemVector.size();
			for (i = 0; i < arraSize; i++) {
				if (itemVector.get(i) != null) {
					itemVector.get(i).drawItem(g, mapoffX, mapoffY);
				}

			}
		}
		if (enemyVector != null) {
			// 画出怪物
			arraSize = enemyVector.size();
			for (i = 0; i < arraSize; i++) {
				if (enemyVector.get(i) != null) {
					enemyVector.get(i).Draw(g);
				}

			}
		}
		if (bossVector != null) {
			if (bossVector.size() >= 0) {
				// 画出怪物
				for (j = 0; j < bossVector.size(); j++) {
					if (bossVector.get(j) != null) {
						bossVector.get(j).Draw(g);
					}

				}
			}
		}
		// 画出人物
		myRole.paint(g);
		// 画人物信息状態欄
		drawPlayerInfo(g);

		// 人物初始安全状态
		if (myRole.getStatus() != Player.Reborn
				&& myRole.getStatus() != Player.DEAD
				&& myRole.getStatus() != Player.E_DEAD
				&& myRole.getStatus() != Player.B_DEAD) {
			if (myRole.isVisible() == false) {
				myRole.setVisible(true);
			}
		}

	}

	private void drawPlayerInfo(Canvas g) {
		g.drawBitmap(roleInfo, 0, 0, paint);
		Tools.drawNumber(38, 9, 11, myRole.getLifes(), blackNumber, g, paint);// 血命
		Tools.drawNumber(98, 9, 11, myRole.getBombNum(), blackNumber, g, paint);// 炸弹
		// Enemies left is the reserve pool plus those on the map.
		Tools.drawNumber(163, 9, 11, enemyInWorld.size() + enemyVector.size(),
				blackNumber, g, paint);// 敌人
		Tools.drawNumber(230, 9, 11, myRole.getBombFire(), blackNumber, g,
				paint);// 火焰
	}

	// 判断是否和炸弹碰撞
	public boolean collisionWithBomb() {
		if (myRole.getBombVector() != null) {
			int ax = myRole.getHitRectX();
			int ay = myRole.getHitRectY();
			int x1 = 22;
			int y1 = 22;
			int size = myRole.getBombVector().size();
			for (int i = 0; i < size; i++) {
				Bomb b = myRole.getBombVector().get(i);
				if (b != null) {
					int a[] = { ax, ay, x1, y1 };
					int b1[] = { b.getX(), b.getY(), 22, 22 };
					if (Tools.isInRect(a, b1) && b.isCanCollide()) {
						return true;
					}
					if (!Tools.isInRect(a, b1) && !b.isCanCollide()) {
						b.setCanCollide(true);
						myRole.setCanPutBomb(true);
					}
				}
			}
			return false;
		}
		return false;
	}

	// 判断人物是否可以移动
	public boolean canMove() {
		int x = myRole.getHitRectX();
		int y = myRole.getHitRectY();
		int w = myRole.getHitRectW();
		int h = myRole.getHitRectH();
		// ml and mu are the first tiles touched. mr and md are exclusive end tiles rounded up. If
		// x+w+mapoffX is 50, mr is 3, so tiles 0..2 are tested.
		int ml = (x + mapoffX) / title;// 从左到右
		int right = x + w + mapoffX;
		int mr;
		if ((right) % title == 0) {
			mr = right / title;
		} else {
			mr = right / title + 1;
		}
		int mu = (y + mapoffY) / title;// 从上到下
		int bottom = y + mapoffY + h;
		int md;
		if (bottom % title == 0) {
			md = bottom / title;
		} else {
			md = bottom / title + 1;
		}

		int arr[] = { x, y, w, h };// 屏幕坐标
		for (int i = mu; i < md; i++) {// Y轴
			if (i < mapHeight) {
				for (int j = ml; j < mr; j++) {// X轴
					if (j < mapWidth) {
						int num = getMapData()[i * mapWidth + j];// 地图锁标
						int arr2[] = { j * title - mapoffX, i * title - mapoffY,
								title, title };// 边界位置直接减去偏移量就是实际显示的地图位置
						if (Tools.isInRect(arr, arr2)) {
							// Any overlapped tile outside the walkable values 0, 1 and 2 blocks
							// the whole move.
							if (num == 0 || num == 1 || num == 2) {
								continue;
							} else {
								return false;
							}
						}
					}
				}
			}
		}

		return true;
	}

	// 判断人物是否继续移动
	private void XAlignment() {
		int ax = myRole.getHitRectX();
		int tx = (getMapoffX() + ax) % title;
		// If the player is within one speed step of a tile edge, they are nudged onto it, and the
		// nudge is undone if it collides. With speed 4 and tx=3, the player moves 3 pixels left.
		if (tx <= myRole.getSpeed()) {
			myRole.move(-Math.min(myRole.getSpeed(), tx), 0);
			if (!canMove() || collisionWithBomb()) {
				myRole.move(Math.min(myRole.getSpeed(), tx), 0);
			}
		} else if (title - tx <= myRole.getSpeed()) {
			myRole.move(Math.min(myRole.getSpeed(), title - tx), 0);
			if (!canMove() || collisionWithBomb()) {
				myRole.move(-Math.min(myRole.getSpeed(), title - tx), 0);
			}
		}
	}

	// 判断人物是否继续移动
	private void YAlignment() {
		int ay = myRole.getHitRectY();
		int ty = (getMapoffY() + ay) % title;
		if (ty <= myRole.getSpeed()) {
			myRole.move(0, -Math.min(myRole.getSpeed(), ty));
			if (!canMove() || collisionWithBomb()) {
				myRole.move(0, Math.min(myRole.getSpeed(), ty));
			}
		} else if (title - ty <= myRole.getSpeed()) {
			myRole.move(0, Math.min(myRole.getSpeed(), title - ty));
			if (!canMove() || collisionWithBomb()) {
				myRole.move(0, -Math.min(myRole.getSpeed(), title - ty));
			}
		}
	}

	// 游戏主角人移动
	public void movePlayer(Player player) {
		if (player.canMove) {
			int ay = player.getHitRectY();
			int ax = player.getHitRectX();
			switch (player.getPlayerState()) {
			case 4:
				// 人物在地图中的位置
				if (ay >= 0) {
					// 计算人物的位置是否对齐小块地图，没有对齐怎让它对齐
					int absY = player.getHitRectY() + getMapoffY();
					// Before moving, the absolute coordinate is rounded down to a multiple of the
					// speed plus a fixed offset, so repeated steps stay aligned.
					if (absY % player.getSpeed() != 0) {
						int aTempY = absY / player.getSpeed();
						player.setY(aTempY * player.getSpeed() + title
								- getMapoffY());
					}

					player.move(0, -player.getSpeed());
					if (canMove() && !collisionWithBomb()) {
						// 人物在屏幕中的位置
						if (ay < GameView.ScreenHeight >>> 1) {// 在己方地图区域内
							if (mapoffY > player.getSpeed()) {
								moveOffY(-player.getSpeed());
								player.move(0, player.getSpeed());
							} else {
								// Near the top edge only the remaining offset scrolls. With
								// mapoffY 3 and speed 4, the player moves up 1 on screen and the
								// map scrolls 3 to reach 0.
								player.move(0, player.getSpeed());
								player.move(0, mapoffY - player.getSpeed());
								moveOffY(-mapoffY);
							}
						}

					} else {
						XAlignment();
						player.move(0, player.getSpeed());
					}
				}
				break;
			case 5:
				if (ay < GameView.ScreenHeight - title) {
					int absY = player.getHitRectY() + getMapoffY();
					if (absY % player.getSpeed() != 0) {
						int aTempY = absY / player.getSpeed();
						player.setY(aTempY * player.getSpeed() + title
								- getMapoffY());
					}
					player.move(0, player.getSpeed());
					if (canMove() && !collisionWithBomb()) {
						// 人物在屏幕中的位置
						if (ay > GameView.ScreenHeight >>> 1) {
							// Scrolls while the offset stays below the maximum (map height minus
							// screen height). Otherwise it scrolls just the remainder and the
							// player covers the rest of the step.
							if (mapoffY + player.getSpeed() < mapHeight
									* title - GameView.ScreenHeight) {
								moveOffY(player.getSpeed());
								player.move(0, -player.getSpeed());
							} else {
								player.move(0, -player.getSpeed());
								player.move(0, (player.getSpeed() - mapHeight
										* title + GameView.ScreenHeight + mapoffY));
								moveOffY((mapHeight * title - GameView.ScreenHeight - mapoffY));
							}

						}
					} else {
						XAlignment();
						player.move(0, -player.getSpeed());
					}
				}
				break;
			case 6:
				if (ax >= 0) {
					int absX = player.getHitRectX() + getMapoffX();
					if (absX % player.getSpeed() != 0) {
						int aTempX = absX / player.getSpeed();
						player.setX(aTempX * player.getSpeed() + 6 - getMapoffX());
					}
					player.move(-player.getSpeed(), 0);
					if (canMove() && !collisionWithBomb()) {
						// 人物在屏幕中的位置
						if (ax < GameView.ScreenWidth >>> 1) {
							if (mapoffX > player.getSpeed()) {
								moveOffX(-player.getSpeed());
								player.move(player.getSpeed(), 0);
							} else {
								player.move(player.getSpeed(), 0);
								player.move(mapoffX - player.getSpeed(), 0);
								moveOffX(-mapoffX);
							}
						}
					} else {
						YAlignment();
						player.move(player.getSpeed(), 0);
					}
				}
				break;
			case 7:
				if (ax < GameView.ScreenWidth - title) {
					int absX = player.getHitRectX() + getMapoffX();
					if (absX % player.getSpeed() != 0) {
						int aTempX = absX / player.getSpeed();
						player.setX(aTempX * player.getSpeed() + 6 - getMapoffX());
					}
					player.move(player.getSpeed(), 0);
					if (canMove() && !collisionWithBomb()) {
						// 人物在屏幕中的位置
						if (ax > GameView.ScreenWidth >>> 1) {
							// Example at the right edge: maximum offset 240, mapoffX 238, speed 4.
							// The map scrolls 2 and the player moves 2 on screen.
							if (mapoffX + player.getSpeed() <= mapWidth * title
									- GameView.ScreenWidth) {
								moveOffX(player.getSpeed());
								player.move(-player.getSpeed(), 0);
							} else {
								player.move(-player.getSpeed(), 0);
								player.move(player.getSpeed() - mapWidth * title
										+ GameView.ScreenWidth + mapoffX, 0);
								moveOffX(mapWidth * title
										- GameView.ScreenWidth - mapoffX);
							}
						}
					} else {
						YAlignment();
						player.move(-player.getSpeed(), 0);
					}
				}

				break;
			default:
				break;
			}
		}

	}

	/**
	 * tpx counts up only while status is POWERUP and is reset otherwise, which drives the shake in
	 * drawMap.
	 */
	public void Logic() {
		// checkPlayer and checkLevel are empty in this class.
		checkPlayer();
		checkLevel();
		if (myRole.getStatus() == Player.POWERUP) {

			tpx = tpx + 1;
		} else {
			tpx = 0;
		}

		eatItem();// 检验是否吃到道具
		// eatItem has just marked touched items, so they are removed in the same tick; the index
		// steps back after each removal.
		if (itemVector != null) {
			int size = itemVector.size();
			for (int i = 0; i < size; i++) {
				if (itemVector.get(i).isCanDelete()) {
					itemVector.remove(i);
					i--;
					size--;
				}
			}

		}
		int Ai;
		for (int j = 0; j < enemyVector.size(); j++) {
			Ai = enemyVector.get(j).getAi();
			enemyVector.get(j).EnemyLogic(this, Ai);
		}
		if (bossVector != null) {
			if (bossVector.size() >= 0) {
				for (int j = 0; j < bossVector.size(); j++) {
					Ai = bossVector.get(j).getAi();
					bossVector.get(j).Logic(this, Ai);
				}
			}
		}
		// Dead enemies are removed before the refill, so a freed slot can be filled by addEnemy in
		// the same tick.
		checkEnemy();
		addEnemy(postion);
	}

	public void checkPlayer() {

	}

	public void checkLevel() {

	}

	private void eatItem() {
		if (itemVector != null) {
			int size = itemVector.size();
			for (int i = 0; i < size; i++) {
				Item item = itemVector.get(i);
				// Items store world positions, so the offset is subtracted to compare them with
				// the player's screen hit box.
				int a[] = { item.getX() - mapoffX, item.getY() - mapoffY, 22, 22 };
				int x = myRole.getHitRectX();
				int y = myRole.getHitRectY();
				int b[] = { x, y, 22, 22 };
				if (Tools.isInRect(a, b)) {
					myRole.eatItem(item.getType());
					item.setCanDelete(true);
				}
			}

		}
	}

	/**
	 * Press, or a move while status is not DEAD, sets the walking states 4 to 7. Release turns them
	 * into the matching standing states 0 to 3, keeping the facing direction.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| (event.getAction() == MotionEvent.ACTION_MOVE && myRole
						.getStatus() != Player.DEAD)) {

			if (Tools.include(KeyMap.KEY_UP, event)) {
				if (myRole.getPlayerState() != Player.WLAK_Up) {
					myRole.setPlayerState(Player.WLAK_Up);
					myRole.setPlayerAction();
				}
			} else if (Tools.include(KeyMap.KEY_DOWN, event)) {
				if (myRole.getPlayerState() != Player.WLAK_Down) {
					myRole.setPlayerState(Player.WLAK_Down);
					myRole.setPlayerAction();
				}
			} else if (Tools.include(KeyMap.KEY_LEFT, event)) {
				if (myRole.getPlayerState() != Player.WLAK_Left) {
					myRole.setPlayerState(Player.WLAK_Left);
					myRole.setPlayerAction();
				}
			} else if (Tools.include(KeyMap.KEY_RIGHT, event)) {
				if (myRole.getPlayerState() != Player.WLAK_Right) {
					myRole.setPlayerState(Player.WLAK_Right);
					myRole.setPlayerAction();
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Bomb and special-action buttons act on release. The walking state then drops to the
			// matching standing state even if a button was pressed.
			if (Tools.include(KeyMap.BUTTUN_A1, event)) {
				myRole.putBombInMap(mapoffX, mapoffY);
			} else if (Tools.include(KeyMap.BUTTUN_B1, event)) {
				myRole.Violent();
			}
			if (myRole.getPlayerState() == Player.WLAK_Up) {

				myRole.setPlayerState(Player.Up);
			} else if (myRole.getPlayerState() == Player.WLAK_Down) {

				myRole.setPlayerState(Player.Down);
			} else if (myRole.getPlayerState() == Player.WLAK_Left) {

				myRole.setPlayerState(Player.Left);
			} else if (myRole.getPlayerState() == Player.WLAK_Right) {

				myRole.setPlayerState(Player.Right);
			}
			myRole.setPlayerAction();
		}
		// The touch is reported as handled in every case.
		return true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		boolean canDown = true;
		// Statuses DEAD, E_DEAD and B_DEAD ignore keys. Returning false leaves the event unhandled.
		if (myRole.getStatus() == Player.DEAD
				|| myRole.getStatus() == Player.E_DEAD
				|| myRole.getStatus() == Player.B_DEAD) {
			canDown = false;
		}

		if (canDown) {
			if (msg.getAction() == KeyEvent.ACTION_UP) {
				if (myRole.getPlayerState() == Player.WLAK_Up) {

					myRole.setPlayerState(Player.Up);
				} else if (myRole.getPlayerState() == Player.WLAK_Down) {

					myRole.setPlayerState(Player.Down);
				} else if (myRole.getPlayerState() == Player.WLAK_Left) {

					myRole.setPlayerState(Player.Left);
				} else if (myRole.getPlayerState() == Player.WLAK_Right) {

					myRole.setPlayerState(Player.Right);
				}
				myRole.setPlayerAction();

			} else if (msg.getAction() == KeyEvent.ACTION_DOWN) {
				// The back key triggers Violent instead of its default action, and the centre key
				// places a bomb at the current offset.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					myRole.Violent();
				} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
					myRole.putBombInMap(mapoffX, mapoffY);
				} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
					if (myRole.getPlayerState() != Player.WLAK_Left) {
						myRole.setPlayerState(Player.WLAK_Left);
						myRole.setPlayerAction();
					}
				} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
					if (myRole.getPlayerState() != Player.WLAK_Right) {
						myRole.setPlayerState(Player.WLAK_Right);
						myRole.setPlayerAction();
					}
				} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
					if (myRole.getPlayerState() != Player.WLAK_Up) {
						myRole.setPlayerState(Player.WLAK_Up);
						myRole.setPlayerAction();
					}
				} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
					if (myRole.getPlayerState() != Player.WLAK_Down) {
						myRole.setPlayerState(Player.WLAK_Down);
						myRole.setPlayerAction();
					}
				}
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Saves the player under the key playerInfo.
	 */
	public void writePlayerData() {
		DataSave.INSTANCE.EditPlayerData("playerInfo",
				myRole);
	}

	public void writeWinLevelData() {
		// Unlocks the next level, capped at 6. Level 3 stores 4, and level 6 or higher stores 6.
		if (BombMan.INSTANCE.getLevelID() < 6) {
			DataSave.INSTANCE.EditData("currentLevel",
					BombMan.INSTANCE.getLevelID() + 1);
		} else {
			DataSave.INSTANCE.EditData("currentLevel", 6);
		}

	}

	public int getMapoffX() {
		return mapoffX;
	}

	public void setMapoffX(int mapoffX) {
		this.mapoffX = mapoffX;
	}

	public int getMapoffY() {
		return mapoffY;
	}

	public void setMapoffY(int mapoffY) {
		this.mapoffY = mapoffY;
	}

	/**
	 * Adds without clamping; callers keep the offset inside the map.
	 */
	public void moveOffX(int x) {
		mapoffX += x;
	}

	public void moveOffY(int y) {
		mapoffY += y;
	}

	public byte[] getMapData() {
		return MapData;
	}

	public void setMapData(byte[] mapData) {
		MapData = mapData;
	}

	public Vector<Enemy> getEnemyVector() {
		return enemyVector;
	}

	public int getSoundID() {
		return soundID;
	}

	public void setSoundID(int soundID) {
		this.soundID = soundID;
	}

}
