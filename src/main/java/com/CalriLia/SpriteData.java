/*
 * Static animation tables for Sprite. Each clip array row is {x, y, width, height} inside a sheet
 * image, and each int[] sequence lists the row indices that make up one animation.
 */
package com.CalriLia;

/* 动画帧数据 用于精灵波定义 */
public class SpriteData {
	/**
	 * Single-entry arrays are standing poses and four-entry arrays are walk cycles over
	 * RoleclipArray rows, e.g. leftRun steps through rows 4 to 7.
	 */
	public static final int[] 
	//************角色方向定义**************/
	back = { 0 },		//向后
	up = { 12 },		//向上
	left = { 4 },		//向左
	right = { 8 },		//向右
	
	backRun = { 0 , 1 ,2 ,3},		//向后移动
	leftRun = { 4, 5, 6, 7 },		//向左移动
	rightRun = {8 , 9, 10, 11 },	//向右移动
	upRun = {12, 13, 14 ,15};		//向上移动

	public static int[][] RoleclipArray = new int[][] {{3,5,25,42},
		{35,6,26,41},{67,5,25,42},{98,6,26,41},
		{4,53,24,42},{36,54,27,41},{68,53,24,42},{100,54,24,41},
		{4,101,24,42},{33,102,27,41},{68,101,24,42},{100,102,24,41},
		{68,149,25,42},{100,150,25,41},{4,149,25,42},	{36,150,25,41},};
	
	public static final int[][] BombclipArray = new int[][] {{0,0,24,24}, {0,24,24,24}};
	
	public static final int[] Standby = {0,1};
	
	//*************小键盘定义*****************/
	public static final int[][] keyBoardClipArray = new int[][] {{1,0,136,134},
			{137,1,136,133},
			{170,134,135,133},
			{137,268,135,133},
			{1,216,135,133},
			{276,5,83,78},
			{276,271,83,79},
			{85,136,84,78},
			{1,136,83,79} };
	/**
	 * Each key or button state is a one-frame sequence into keyBoardClipArray; B1 uses row 8 and
	 * B2 uses row 7.
	 */
	public static final int[]
	KEY_NORMAL = {0}, // 小键盘默认索引
			KEY_UP = {1}, // 小键盘上索引
			KEY_LEFT = {2}, // 小键盘左索引
			KEY_DOWN = {3}, // 小键盘下索引
			KEY_RIGHT = {4}, // 小键盘右索引
			BUTTUN_A1 = {5}, // 攻击键索引
			BUTTUN_A2 = {6}, // 攻击键索引
			BUTTUN_B1 = {8}, // 冲锋键索引
			BUTTUN_B2 = {7}; // 冲锋键索引
	
	//**************第一关敌人定义************//
	public static int[][] EnemyOneclipArray = new int[][] {{0,0,21,22},
		{22,24,22,25},{21,0,23,21},{0,22,22,18}};
	/**
	 * The move cycle uses rows 0, 1 and 3 and skips row 2, and the dead pose reuses row 3.
	 */
	public static int[] EnemyOneMove = new int[] {0,1,3},EnemyOneDead = new int[] {3};
}
