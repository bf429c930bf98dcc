/*
 * A placed bomb in a game of 24-pixel tiles burns a fuse, measures how far its four flame arms
 * reach in the level's map data, and then plays a short explosion whose frames also deal damage.
 * logic advances the bomb's state once per tick, and drawBomb renders it. The ExplosionTimer value
 * that logic leaves selects which drawFlame case runs, and that case decides whether the player,
 * enemies, boss, items, map tiles or other bombs are affected on that frame. The arm lengths rNum,
 * lNum, uNum and dNum are set once by getFlamePostion and then shared by every hit and draw
 * method.
 */
package com.CalriLia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.DrabeNo.R;
import com.DrabeNo.ViewManager;
import com.DalroVel.Tools;

public class Bomb extends Sprite{
	private byte type;
	private boolean canDelete;
	private boolean canCollide;
	/**
	 * Fuse length, counted in logic calls; hitBomb sets it to 0 on another bomb to set that bomb
	 * off on its next tick.
	 */
	private int timer = 60 ;
	/**
	 * bombState starts at the byte default 0, which equals this value, so a new bomb is already
	 * counting down.
	 */
	private final byte ups = 0;
	private byte bombState;
	private Bitmap flame;
	private Bitmap[] flames;
	private int firstX,firstY;	
	private int bombFire;
	Paint    paint;
	private final int id;
	/**
	 * Arm lengths in tiles to the right, left, up and down, filled by getFlamePostion when the
	 * fuse runs out.
	 */
	private int rNum,lNum,uNum,dNum;
	private final byte Explosion = 1;
	/**
	 * Explosion frames left; logic decrements it before the bomb is drawn, and drawFlame switches
	 * on the value.
	 */
	private int ExplosionTimer = 5;
	Context context;
	
	public Bomb(Context context,int bitmapID, int[][] clipArray,int id) {
		super(context, bitmapID, clipArray);
		this.id = id;
		this.context = context;
		initFlameBitmap();
	}
	
	private void initFlameBitmap()
	{
		flame = Tools.getImage(context,R.drawable.flame);
		// The flame image is a vertical strip of 24×24 frames; drawFlame uses frames 0 to 7, so
		// the strip must be at least 192 pixels tall.
		int titlenum = flame.getHeight()/24;
		flames = new Bitmap[titlenum];
		 //将flame分割成一个数组，下标表示其样式帧
		for(int i=0;i<titlenum;i++)
			flames[i] = Bitmap.createBitmap(flame, 0, i*24, 24, 24); 
		flame = null;
	}

	/**
	 * Called only on the first full-flame frame (drawFlame case 1), so each explosion hurts a boss
	 * at most once.
	 */
	private void hitBoss(BaseLevel g)
	{
		if(g.bossVector==null)return;
		int x = getX();
		int y = getY();
		int size = g.bossVector.size();
		if(size>0)
		{
			for(int i=0;i<size;i++)
			{
				BOSS boss = g.bossVector.get(i);
				int ex = boss.getHitRectX();
				int ey = boss.getHitRectY();
				int ew = boss.getHitRectW();
				int eh = boss.getHitRectH();
				// Each arm is 20 pixels thick and starts at the bomb's sprite position; the right
				// and down rectangles also cover the bomb's own tile, e.g. x=48, lNum=2, rNum=1
				// gives a left rectangle from 0 to 48 and a right one from 48 to 96.
				int[] left_rect = new int[]{x - lNum * 24, y, lNum * 24, 20};             //生成炸弹左半部分的矩形
				int[] RightRect = new int[]{x, y, (rNum + 1) * 24, 20};                    //右半部分矩形
				int[] UpRect = new int[]{x, y - uNum * 24, 20, (uNum)* 24};                //上半部分矩形
				int[] DownRect = new int[]{x, y, 20, (dNum + 1) * 24};                     //下半部分矩形
				int[] badRect = new int[]{ex ,ey, ew, eh};                                 //对象矩形
				// A dead or dying boss is skipped; a boss in several arms is hurt once.
				if(boss.getStates()==BOSS.READYTODEAD||boss.getStates()==BOSS.DEAD)continue;
				if (Tools.isInRect(badRect, left_rect)) boss.beHurt();                        //判断坏人是否在炸弹左部矩形内
                else if (Tools.isInRect(badRect, RightRect)) boss.beHurt();                       //判断坏人是否在炸弹右部矩形内
                else if (Tools.isInRect(badRect, UpRect)) boss.beHurt();                          //判断坏人是否在炸弹上部矩形内
                else if (Tools.isInRect(badRect, DownRect)) boss.beHurt();
				
			}
		}
	}
	
	/**
	 * Called on three explosion frames (drawFlame cases 3, 2 and 1), so an enemy that walks into
	 * the flames after the first of them still dies.
	 */
	private void hitEnemy(BaseLevel g)
	{
		int x = getX();
		int y = getY();
		if(g.enemyVector!=null)
		{
			int size = g.enemyVector.size();
			if(size>0)
			{
				for(int i=0;i<size;i++)
				{
					Enemy enemy = g.enemyVector.get(i);
					int ex = enemy.getHitRectX();
					int ey = enemy.getHitRectY();
					int ew = enemy.getHitRectW();
					int eh = enemy.getHitRectH();
					// Same arm rectangles as in hitBoss, but a hit enemy is killed outright
					// instead of hurt.
					int[] left_rect = new int[]{x - lNum * 24, y, lNum * 24, 20};             //生成炸弹左半部分的矩形
					int[] RightRect = new int[]{x, y, (rNum + 1) * 24, 20};                    //右半部分矩形
					int[] UpRect = new int[]{x, y - uNum * 24, 20, (uNum)* 24};                //上半部分矩形
					int[] DownRect = new int[]{x, y, 20, (dNum + 1) * 24};                     //下半部分矩形
					int[] badRect = new int[]{ex ,ey, ew, eh};                                 //对象矩形
					// A dead or dying enemy is skipped; the enemies after it are still checked.
					if(enemy.getStates()==Enemy.READYTODEAD||enemy.getStates()==Enemy.DEAD)continue;
					//判断坏人是否在炸弹任一方向的矩形内
					if (Tools.isInRect(badRect, left_rect)||Tools.isInRect(badRect, RightRect)
							||Tools.isInRect(badRect, UpRect)||Tools.isInRect(badRect, DownRect)) {enemy.Dead();}
				}
			}
		}
	}
	
	private void hitPlayer()                        //判断是否炸中自己
	{
		// In statuses Reborn, POWERUP and S_RUN the player cannot be hit.
		if(BaseLevel.myRole.getStatus()==Player.Reborn||BaseLevel.myRole.getStatus()==Player.S_RUN||
				BaseLevel.myRole.getStatus()==Player.POWERUP)return;
		int x = getX();
		int y = getY();
		// The player's hit box is a 16×16 square placed 4 pixels right of the origin of the
		// player's hit rectangle.
		int px = BaseLevel.myRole.getHitRectX()+4;
		int py = BaseLevel.myRole.getHitRectY();
		int[] left_rect = new int[]{x - lNum * 24, y, lNum * 24, 20};             //生成炸弹左半部分的矩形
		int[] RightRect = new int[]{x, y, (rNum + 1) * 24, 20};                    //右半部分矩形
		int[] UpRect = new int[]{x, y - uNum * 24, 20, (uNum)* 24};                //上半部分矩形
		int[] DownRect = new int[]{x, y, 20, (dNum + 1) * 24};                     //下半部分矩形
		int[] playerRect = new int[]{px ,py, 16, 16};                                 //对象矩形
		if (Tools.isInRect(playerRect, left_rect)||Tools.isInRect(playerRect, RightRect)
				||Tools.isInRect(playerRect, UpRect)||Tools.isInRect(playerRect, DownRect)) {
			// INTRUCK absorbs the hit and drops the player to Reborn instead of killing them.
			if(BaseLevel.myRole.getStatus()==Player.INTRUCK)
				BaseLevel.myRole.setStatus(Player.Reborn);
			else{
				BaseLevel.myRole.setStatus(Player.B_DEAD);
				BaseLevel.myRole.Dead();
			}
		} 
	}

	/**
	 * Marks items for deletion that lie exactly on the bomb's row or column within arm reach,
	 * measuring from firstX/firstY rather than the sprite position. A null entry ends the scan, so
	 * items after it are not marked.
	 */
	private void deleteItem()
	{
		int x = firstX;
		int y = firstY;
		if(BaseLevel.itemVector==null)return;
		int size = BaseLevel.itemVector.size();
		for(int i=0;i<size;i++)
		{
			Item item = BaseLevel.itemVector.get(i);
			if(item == null)
				return;
			// E.g. a bomb at x=96 with lNum=2 reaches 48 pixels, so an item at x=48 on the same
			// row is marked.
			if(x>item.getX()&&y==item.getY())
				if(x-item.getX()<=lNum*24)
					item.setCanDelete(true);
			if(x<item.getX()&&y==item.getY())
				if(item.getX()-x<=rNum*24)
					item.setCanDelete(true);
			if(y>item.getY()&&x==item.getX())
				if(y-item.getY()<=uNum*24)
					item.setCanDelete(true);
			if(y<item.getY()&&x==item.getX())
				if(item.getY()-y<=dNum*24)
					item.setCanDelete(true);
		}
	}
	
	/**
	 * Only the tile at the far end of each arm is changed; getFlamePostion ends an arm on the
	 * first breakable tile, so that is the tile that breaks. Indices are clamped the same way as
	 * in getFlamePostion so the lookup stays on the map.
	 */
	private void deleteMapTile(int x,int y,BaseLevel g)
	{		  
		int bombTitleX = x / 24;         //炸弹的横坐标在数组中的下标
        int bombTitleY = y / 24;         //炸弹的纵坐标在数组中的下标
        int RightIndex = bombTitleX + rNum;
        if (RightIndex >= BaseLevel.mapWidth - 1)
            RightIndex = BaseLevel.mapWidth - 1;
        int LeftIndex = bombTitleX - lNum;
        if (LeftIndex < 0)
        {
            LeftIndex = 0;
        }
        int UpIndex = bombTitleY - uNum;
        if (UpIndex < 0)
        {
            UpIndex = 0;
        }
        int DownIndex = bombTitleY + dNum;
        if (DownIndex >= BaseLevel.mapHeight - 1)
            DownIndex = BaseLevel.mapHeight - 1;
        // Map data is stored row by row: column c of row r is at r*mapWidth+c, e.g. a bomb at
        // (48,72) with rNum=2 reads index 3*mapWidth+4.
        int RightTile = g.getMapData()[bombTitleY * BaseLevel.mapWidth + RightIndex];
        int LeftTile  = g.getMapData()[bombTitleY * BaseLevel.mapWidth + LeftIndex];
        int UpTile  = g.getMapData()[UpIndex * BaseLevel.mapWidth + bombTitleX];
        int DownTile  = g.getMapData()[DownIndex * BaseLevel.mapWidth + bombTitleX];
        
        // Tiles 3 to 11 break: 3–5 become 0, 6–8 become 2 and 9–11 become 1, and an item is
        // created at that tile's pixel position; values up to 2 and from 12 up are left unchanged.
        if(RightTile>2)
        {
        	switch (RightTile) {
        	case 3:
			case 4:
			case 5:
				g.getMapData()[bombTitleY*BaseLevel.mapWidth+RightIndex] = 0;
				BaseLevel.creatItem(RightIndex * 24,bombTitleY*24);
				break;
			case 6:
			case 7:
			case 8:
				g.getMapData()[bombTitleY*BaseLevel.mapWidth+RightIndex] = 2;
				BaseLevel.creatItem(RightIndex * 24,bombTitleY*24);
				break;
			case 9:
			case 10:
			case 11:
				g.getMapData()[bombTitleY*BaseLevel.mapWidth+RightIndex] = 1;
				BaseLevel.creatItem(RightIndex * 24,bombTitleY*24);
				break;

			}
        	
        }
        
        if(LeftTile>2)
        {
        	switch (LeftTile) {
        	case 3:
			case 4:
			case 5:
				g.getMapData()[bombTitleY*BaseLevel.mapWidth+LeftIndex] = 0;
				BaseLevel.creatItem(LeftIndex * 24,bombTitleY*24);
				break;
			case 6:
			case 7:
			case 8:
				g.getMapData()[bombTitleY*BaseLevel.mapWidth+LeftIndex] = 2;
				BaseLevel.creatItem(LeftIndex * 24,bombTitleY*24);
				break;
			case 9:
			case 10:
			case 11:
				g.getMapData()[bombTitleY*BaseLevel.mapWidth+LeftIndex] = 1;
				BaseLevel.creatItem(LeftIndex * 24,bombTitleY*24);
				break;
        	}
        }
        
        if(UpTile>2)
        {
        	switch (UpTile) {
        	case 3:
			case 4:
			case 5:
				g.getMapData()[UpIndex*BaseLevel.mapWidth+bombTitleX] = 0;
				BaseLevel.creatItem(bombTitleX * 24,UpIndex*24);
				break;
			case 6:
			case 7:
			case 8:
				g.getMapData()[UpIndex*BaseLevel.mapWidth+bombTitleX] = 2;
				BaseLevel.creatItem(bombTitleX * 24,UpIndex*24);
				break;
			case 9:
			case 10:
			case 11:
				g.getMapData()[UpIndex*BaseLevel.mapWidth+bombTitleX] = 1;
				BaseLevel.creatItem(bombTitleX * 24,UpIndex*24);
				break;
        	}           	
        }
        
        if(DownTile>2)
        {
        	switch (DownTile) {
        	case 3:
			case 4:
			case 5:
				g.getMapData()[DownIndex*BaseLevel.mapWidth+bombTitleX] = 0;
				BaseLevel.creatItem(bombTitleX * 24,DownIndex*24);
				break;
			case 6:
			case 7:
			case 8:
				g.getMapData()[DownIndex*BaseLevel.mapWidth+bombTitleX] = 2;
				BaseLevel.creatItem(bombTitleX * 24,DownIndex*24);
				break;
			case 9:
			case 10:
			case 11:
				g.getMapData()[DownIndex*BaseLevel.mapWidth+bombTitleX] = 1;
				BaseLevel.creatItem(bombTitleX * 24,DownIndex*24);
				break;
        	}        	 
        }
	}
	
	/**
	 * Each arm starts at full length, and the loop walks outward one tile per step; the first tile
	 * above 2 on an arm fixes its length, because later tiles only change an arm that still equals
	 * bombFire. The start value comes from the bombFire field while the loop runs to the fire
	 * argument; logic passes the same value for both.
	 */
	public void getFlamePostion(int fire,int x,int y,BaseLevel g)
	{
		rNum = bombFire;
		lNum = bombFire;
		uNum = bombFire;
		dNum = bombFire;
		int bombTitleX = x / 24;         //炸弹的横坐标在数组中的下标
        int bombTitleY = y / 24;         //炸弹的纵坐标在数组中的下标
        for (int i = 1; i < fire+1; ++i)
        {
            int RightIndex = bombTitleX + i;
            // Indices past the map edge are clamped, so at the border the same edge tile is read
            // again on the remaining steps.
            if (RightIndex >= BaseLevel.mapWidth - 1)
                RightIndex = BaseLevel.mapWidth - 1;
            int LeftIndex = bombTitleX - i;
            if (LeftIndex < 0)
            {
                LeftIndex = 0;
            }
            int UpIndex = bombTitleY - i;
            if (UpIndex < 0)
            {
                UpIndex = 0;
            }
            int DownIndex = bombTitleY + i;
            if (DownIndex >= BaseLevel.mapHeight - 1)
                DownIndex = BaseLevel.mapHeight - 1;
            int RightTile = g.getMapData()[bombTitleY * BaseLevel.mapWidth + RightIndex];
            int LeftTile  = g.getMapData()[bombTitleY * BaseLevel.mapWidth + LeftIndex];
            int UpTile  = g.getMapData()[UpIndex * BaseLevel.mapWidth + bombTitleX];
            int DownTile  = g.getMapData()[DownIndex * BaseLevel.mapWidth + bombTitleX];
            if(RightTile>2)
            {
            	// A tile of 12 or more stops the flame short of it, while a tile from 3 to 11
            	// takes the flame onto it so deleteMapTile can break it. E.g. with bombFire=3 and
            	// a 4 two tiles to the right, rNum=2; with a 12 there instead, rNum=1.
            	if (RightTile >= 12)
            	{
            		if (rNum == bombFire) rNum = i - 1;
            	}
            	else
            	{
            		if (rNum == bombFire) rNum = i;
                }
            }       
            if(LeftTile >2)
            {
            	if (LeftTile >= 12)
                {
                    if (lNum == bombFire)lNum = i - 1;          
                }
                else
                {
                    if (lNum == bombFire) lNum = i;    
                }
            }
            if(UpTile>2)
            {
            	if (UpTile >= 12)
                {
                    if (uNum == bombFire)uNum = i - 1;
                }
                else
                {
                    if (uNum == bombFire) uNum = i;
                    
                }
            }
            if(DownTile >2)
            {
            	 if (DownTile >= 12)
                 {
                     if (dNum == bombFire)dNum = i - 1;                    
                 }
                 else
                 {
                     if (dNum == bombFire) dNum = i;
                     
                 }
            }
         
        }
       
	}
	
	/**
	 * Called once per game tick; drawBomb depends on the state and the ExplosionTimer value this
	 * leaves.
	 */
	public void logic(BaseLevel g)
	{
		// In state ups the fuse counts down one frame per call, so the default 60 ticks pass before
		// it explodes.
		if(getBombState()==ups)
		{
			timer--;
			nextFrame();
			if(timer<=0)
			{
				timer=0;
				// Arm lengths are taken from the map as it is at the moment of explosion, before
				// any tile is broken.
				getFlamePostion(bombFire,firstX,firstY,g);
				if(ViewManager.effectSound)
				GameRes.INSTANCE.eSound.play(GameRes.INSTANCE.bombEffectSound, 0);
				setBombState(Explosion);
			}
		}
		
		// Not an else: on the tick the fuse ends, Explosion runs at once, so ExplosionTimer is
		// already 4 when the bomb is first drawn exploding.
		if(getBombState()==Explosion)
		{
			Explosion();
		}
	}
	
	/**
	 * Chain reaction: any other bomb in the player's bomb vector on this bomb's row or column
	 * within arm reach has its timer set to 0 and explodes on its next logic call.
	 */
	private void hitBomb()
	{
		if(BaseLevel.myRole.getBombVector()==null)return;
		int size = BaseLevel.myRole.getBombVector().size();
		int x = getX();
		int y = getY();
		for(int i=0;i<size;i++)
		{
			Bomb bomb = BaseLevel.myRole.getBombVector().get(i);
			if(bomb==this)
				continue;
			if(x>bomb.getX()&&y==bomb.getY())
				if(x-bomb.getX()<=lNum*24)
					bomb.timer = 0;
			if(x<bomb.getX()&&y==bomb.getY())
				if(bomb.getX()-x<=rNum*24)
					bomb.timer = 0;
			if(y>bomb.getY()&&x==bomb.getX())
				if(y-bomb.getY()<=uNum*24)
					bomb.timer = 0;
			if(y<bomb.getY()&&x==bomb.getX())
				if(bomb.getY()-y<=dNum*24)
					bomb.timer = 0;
		}
		
	}
	/**
	 * x and y are subtracted from firstX/firstY to give the drawing position, while the unshifted
	 * firstX/firstY are passed on for the map changes.
	 */
	public void drawBomb(Canvas g,int x,int y,BaseLevel gLevel){
		switch (getBombState()) {
		case ups:
			Draw(g, paint, 0);
			break;
		case Explosion:
			drawFlame(g, ExplosionTimer, bombFire, firstX-x, firstY-y, firstX, firstY,paint,gLevel);           //调用绘制炎流方法
			break;
		default:
			break;
		}
	}
	/**
	 * timer selects the frame: 5 and 4 show only the centre, 3 to 1 draw the full cross, and 0
	 * draws nothing. Effects are tied to these frames: items at 3, enemies at 3, 2 and 1, the
	 * player, boss and map tiles at 1, and other bombs at 0.
	 */
	public  void drawFlame(Canvas g, int timer, int fire, int x, int y,int j,int r,Paint paint,BaseLevel gLevel)
	{
		switch (timer)
		{
		case 0:
			hitBomb();
			break;
		case 1: 	//炸弹爆毁时的炎流时间 (最长) 
			// After the centre frame, each arm draws middle segments on tiles 1 to n−1 and its end
			// cap at tile n; an arm of 0 puts its cap over the centre.
			g.drawBitmap(flames[1],x,y,paint);
			                        //国为爆炸炎流的范围是在取决于炸弹的范围大小 , 所以这里需要动态的绘制出爆炸的炎流范围
			for (int i = 1; i < uNum ; i++)         //绘制Up方向的炎流
			{
				g.drawBitmap(flames[2],x, y - i * 24,paint);
			}
			g.drawBitmap(flames[4],x, y - uNum * 24,paint);
			for (int i = 1; i < dNum ; i++)         //绘制Down方向的炎流
			{
				g.drawBitmap(flames[2],x, y + i * 24,paint); 
			}
			// The down arm ends with its end-cap frame 5, as the other arms end with 4, 6 and 7.
			g.drawBitmap(flames[5],x, y + dNum * 24,paint);
			for (int i = 1; i < lNum ; i++)         //绘制Left方向的炎流
			{
				g.drawBitmap(flames[3],x - i * 24, y ,paint);
			}
			g.drawBitmap(flames[6],x - lNum * 24, y ,paint);
			for (int i = 1; i < rNum ; i++)         //绘制Right方向的炎流
			{
				g.drawBitmap(flames[3],x + i * 24, y ,paint);
			}
			g.drawBitmap(flames[7],x + rNum * 24, y ,paint);	
			hitPlayer();
			hitEnemy(gLevel);
			hitBoss(gLevel);
			// j and r are the unshifted world position, needed because map indices come from pixel
			// coordinates divided by 24.
			deleteMapTile(j,r,gLevel);
			break;
		case 2:
			g.drawBitmap(flames[1],x,y,paint);
			for (int i = 1; i < uNum ; i++)         //绘制Up方向的炎流
			{
				g.drawBitmap(flames[2],x, y - i * 24,paint);
			}
			g.drawBitmap(flames[4],x, y - uNum * 24,paint);
			for (int i = 1; i < dNum ; i++)         //绘制Down方向的炎流
			{
				g.drawBitmap(flames[2],x, y + i * 24,paint); 
			}
			g.drawBitmap(flames[5],x, y + dNum * 24,paint);
			for (int i = 1; i < lNum ; i++)         //绘制Left方向的炎流
			{
				g.drawBitmap(flames[3],x - i * 24, y ,paint);
			}
			g.drawBitmap(flames[6],x - lNum * 24, y ,paint);
			for (int i = 1; i < rNum ; i++)         //绘制Right方向的炎流
			{
				g.drawBitmap(flames[3],x + i * 24, y ,paint);
			}
			g.drawBitmap(flames[7],x + rNum * 24, y ,paint);
			hitEnemy(gLevel);
			break; 
		case 3:
			g.drawBitmap(flames[1],x,y,paint);
			for (int i = 1; i < uNum ; i++)         //绘制Up方向的炎流
			{
				g.drawBitmap(flames[2],x, y - i * 24,paint);
			}
			g.drawBitmap(flames[4],x, y - uNum * 24,paint);
			for (int i = 1; i < dNum ; i++)         //绘制Down方向的炎流
			{
				g.drawBitmap(flames[2],x, y + i * 24,paint); 
			}
			g.drawBitmap(flames[5],x, y + dNum * 24,paint);
			for (int i = 1; i < lNum ; i++)         //绘制Left方向的炎流
			{
				g.drawBitmap(flames[3],x - i * 24, y ,paint);
			}
			g.drawBitmap(flames[6],x - lNum * 24, y ,paint);
			for (int i = 1; i < rNum ; i++)         //绘制Right方向的炎流
			{
				g.drawBitmap(flames[3],x + i * 24, y ,paint);
			}
			g.drawBitmap(flames[7],x + rNum * 24, y ,paint);
			deleteItem();
			hitEnemy(gLevel);
			break;
		case 4: 	//炸弹爆毁时的炎流时间 (中等) 
			g.drawBitmap(flames[1],x,y,paint);
			break;
		case 5: 	//炸弹爆毁时的炎流时间 (最小)
			g.drawBitmap(flames[0],x,y,paint);
			break;
			
		default:
			break;
		}
	}
	 
	/**
	 * Hides the sprite and counts down the explosion frames; canDelete becomes true once the count
	 * reaches 0, but the bomb is not removed here.
	 */
	private void Explosion()
	{
		setVisble(false);
		
		ExplosionTimer--;                              //爆炸炎流时间在逐渐减少
		if (ExplosionTimer<=0)
		{
			ExplosionTimer = 0;
          
            canDelete = true;    
		}
	}
	
	public boolean isCanDelete() {
		return canDelete;
	}

	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}
	
	/**
	 * Puts the bomb back into the fuse state without resetting timer.
	 */
	public void ups()
	{
		setBombState(ups);
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public byte getBombState() {
		return bombState;
	}

	public void setBombState(byte bombState) {
		this.bombState = bombState;
	}

	public int getId() {
		return id;
	}

	public int getFirstX() {
		return firstX;
	}

	public void setFirstX(int firstX) {
		this.firstX = firstX;
	}

	public int getFirstY() {
		return firstY;
	}

	public void setFirstY(int firstY) {
		this.firstY = firstY;
	}

	public int getBombFire() {
		return bombFire;
	}

	public void setBombFire(int bombFire) {
		this.bombFire = bombFire;
	}

	public boolean isCanCollide() {
		return canCollide;
	}

	public void setCanCollide(boolean canCollide) {
		this.canCollide = canCollide;
	}

	public int getTimer() {
		return timer;
	}

	public void setTimer(int timer) {
		this.timer = timer;
	}
	
}
