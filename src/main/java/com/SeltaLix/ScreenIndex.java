package com.SeltaLix;

//游戏各个状态的声明
public class ScreenIndex {
	
	/**
	 * Screen IDs passed to ViewManager.show. Sound is -1 so it can never match a real screen ID.
	 */
	public static final byte Sound =-1;
	//主菜单
	public static final byte MainMenu = 0;
	//游戏界面
	public static final byte PlayScreen = 1;
	//游戏帮助
	public static final byte HELP = 2;
	//游戏设置
	public static final byte SETTING = 3;
	//关于游戏
	public static final byte ABOUT = 4;
	//游戏背景介绍
	public static final byte STORY = 5;
	//游戏加载连中
	public static final byte LOADING = 6;
	//游戏暂停菜单
	public static final byte GameMenu = 7;
	//游戏准备状态
	public static final byte Ready = 8;
	//游戏操作介绍
	public static final byte Teach = 9;
	//进入第二关的剧情介绍
	public static final byte STORYTWO = 10;
	//进入第三关的剧情介绍
	public static final byte STORYTHREE = 11;
	//进入第四关的剧情介绍
	public static final byte STORYFOUR = 12;
	//进入第五关的剧情介绍
	public static final byte STORYFIVE = 13;
	//进入第六关的剧情介绍
	public static final byte STORYSIX = 14;
	//全部通关的剧情介绍
	public static final byte STORYSEVEN = 15;

}
