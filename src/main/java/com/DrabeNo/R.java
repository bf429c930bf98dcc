package com.DrabeNo;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int b=0x7f020001;
        public static final int bathead=0x7f020002;
        public static final int bgm=0x7f020003;
        public static final int bianfu=0x7f020004;
        public static final int birdhead=0x7f020005;
        public static final int blood=0x7f020006;
        public static final int bn=0x7f020007;
        public static final int boss1=0x7f020008;
        public static final int ch=0x7f020009;
        public static final int click=0x7f02000a;
        public static final int dbox=0x7f02000b;
        public static final int down=0x7f02000c;
        public static final int dragon=0x7f02000d;
        public static final int drect=0x7f02000e;
        public static final int fianlboss=0x7f02000f;
        public static final int finalbtou=0x7f020010;
        public static final int flame=0x7f020011;
        public static final int gameover=0x7f020012;
        public static final int gdargon=0x7f020013;
        public static final int ghost=0x7f020014;
        public static final int gmenu=0x7f020015;
        public static final int h1=0x7f020016;
        public static final int h2=0x7f020017;
        public static final int h3=0x7f020018;
        public static final int h4=0x7f020019;
        public static final int h5=0x7f02001a;
        public static final int h6=0x7f02001b;
        public static final int help=0x7f02001c;
        public static final int help1=0x7f02001d;
        public static final int help2=0x7f02001e;
        public static final int icon=0x7f02001f;
        public static final int item=0x7f020020;
        public static final int jpanfu=0x7f020021;
        public static final int kaijiabing=0x7f020022;
        public static final int keyboard=0x7f020023;
        public static final int l1bg=0x7f020024;
        public static final int l2bg=0x7f020025;
        public static final int last=0x7f020026;
        public static final int lastbg=0x7f020027;
        public static final int leve3=0x7f020028;
        public static final int level=0x7f020029;
        public static final int level1=0x7f02002a;
        public static final int level2=0x7f02002b;
        public static final int level4=0x7f02002c;
        public static final int level5=0x7f02002d;
        public static final int level6=0x7f02002e;
        public static final int loading=0x7f02002f;
        public static final int loadingline=0x7f020030;
        public static final int mbutton=0x7f020031;
        public static final int mm=0x7f020032;
        public static final int monster1=0x7f020033;
        public static final int myzj=0x7f020034;
        public static final int niaoren=0x7f020035;
        public static final int pig=0x7f020036;
        public static final int powerline=0x7f020037;
        public static final int role=0x7f020038;
        public static final int s=0x7f020039;
        public static final int s1bg=0x7f02003a;
        public static final int s1img=0x7f02003b;
        public static final int s2bg=0x7f02003c;
        public static final int s2birdman=0x7f02003d;
        public static final int s2img=0x7f02003e;
        public static final int s4img1=0x7f02003f;
        public static final int s6image=0x7f020040;
        public static final int set=0x7f020041;
        public static final int soundset=0x7f020042;
        public static final int story5=0x7f020043;
        public static final int talkrect=0x7f020044;
        public static final int title=0x7f020045;
        public static final int up=0x7f020046;
        public static final int win=0x7f020047;
        public static final int zhizhu=0x7f020048;
        public static final int zs=0x7f020049;
    }
    public static final class id {
        public static final int adLayout=0x7f060000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int allover=0x7f040000;
        public static final int bianfu=0x7f040001;
        public static final int bomb=0x7f040002;
        public static final int boss=0x7f040003;
        public static final int boss1=0x7f040004;
        public static final int dragon=0x7f040005;
        public static final int fianlboss=0x7f040006;
        public static final int finalboss=0x7f040007;
        public static final int furongdead=0x7f040008;
        public static final int gdargon=0x7f040009;
        public static final int ghost=0x7f04000a;
        public static final int kaijiabing=0x7f04000b;
        public static final int l1bgm=0x7f04000c;
        public static final int l2bgm=0x7f04000d;
        public static final int l3bgm=0x7f04000e;
        public static final int last=0x7f04000f;
        public static final int ld=0x7f040010;
        public static final int lose=0x7f040011;
        public static final int mmbgm=0x7f040012;
        public static final int niao=0x7f040013;
        public static final int niaoren=0x7f040014;
        public static final int pig=0x7f040015;
        public static final int role=0x7f040016;
        public static final int s1sound=0x7f040017;
        public static final int s2birdman=0x7f040018;
        public static final int s2sound=0x7f040019;
        public static final int s3sound=0x7f04001a;
        public static final int s6sound=0x7f04001b;
        public static final int sd=0x7f04001c;
        public static final int se_02=0x7f04001d;
        public static final int se_04=0x7f04001e;
        public static final int se_08=0x7f04001f;
        public static final int se_09=0x7f040020;
        public static final int slm=0x7f040021;
        public static final int sound14=0x7f040022;
        public static final int story1=0x7f040023;
        public static final int story5=0x7f040024;
        public static final int title=0x7f040025;
        public static final int win=0x7f040026;
        public static final int wingame=0x7f040027;
        public static final int zhizhu=0x7f040028;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
