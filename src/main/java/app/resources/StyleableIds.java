/*
 * Holds 198 constant int arrays and nothing else: there are no methods and no instance state, and
 * every value is fixed by its array literal when the class initialises. Each array lists its ids
 * in ascending order. Values run from 16842752 to 16844359 and then from 2130968576 to 2130970027,
 * with every smaller value placed before every larger one. Many arrays repeat single ids or whole
 * runs found in others, some are exact copies, and five are empty. final fixes each reference but
 * not its elements, so all readers share the same element storage and a write to any element is
 * seen everywhere.
 */
package app.resources;

// Attribute id arrays used to look up styleable resource attributes.
public final class StyleableIds {

   /**
    * 29 entries at positions 0 to 28. It shares the consecutive run 2130968910 to 2130968915 with
    * D2, and five of its ids with attrIdse.
    */
   public static final int[] attrIdsa = new int[]{
           2130968659,
           2130968666,
           2130968667,
           2130968910,
           2130968911,
           2130968912,
           2130968913,
           2130968914,
           2130968915,
           2130968957,
           2130968993,
           2130968998,
           2130969034,
           2130969167,
           2130969175,
           2130969181,
           2130969182,
           2130969186,
           2130969206,
           2130969231,
           2130969361,
           2130969509,
           2130969568,
           2130969602,
           2130969603,
           2130969772,
           2130969776,
           2130969930,
           2130969944
   };

   /**
    * A single entry at position 0. The same value 16842931 also opens Z, G0 and y1.
    */
   public static final int[] attrIdsb = new int[]{
           16842931
   };

   /**
    * A single entry, 16843071. The same value also appears in F, S, W, X, B2 and E2.
    */
   public static final int[] attrIdsc = new int[]{
           16843071
   };

   /**
    * Empty, so its length is 0: a loop over it does nothing, and reading index 0 throws
    * ArrayIndexOutOfBoundsException.
    */
   public static final int[] attrIdsd = new int[0];

   /**
    * Six entries. Five of them (2130968659, 2130968666, 2130969167, 2130969776, 2130969944) also
    * occur in attrIdsa, but 2130968824 does not.
    */
   public static final int[] attrIdse = new int[]{
           2130968659,
           2130968666,
           2130968824,
           2130969167,
           2130969776,
           2130969944
   };

   /**
    * Two entries, at positions 0 and 1.
    */
   public static final int[] attrIdsf = new int[]{
           2130969070,
           2130969213
   };

   /**
    * Two entries, 2130968615 and 2130968617. The next ids, 2130968619 to 2130968621, are held by
    * attrIdsi.
    */
   public static final int[] attrIdsg = new int[]{
           2130968615,
           2130968617
   };

   /**
    * Two entries. The second, 2130969831, is also the last entry of both m2 and n2.
    */
   public static final int[] attrIdsh = new int[]{
           2130968635,
           2130969831
   };

   /**
    * Three consecutive ids, 2130968619 to 2130968621, at positions 0 to 2.
    */
   public static final int[] attrIdsi = new int[]{
           2130968619,
           2130968620,
           2130968621
   };

   /**
    * Eight entries. Only the first, 16842994, is below the 2130968576 boundary.
    */
   public static final int[] attrIdsj = new int[]{
           16842994,
           2130968735,
           2130968738,
           2130969346,
           2130969347,
           2130969504,
           2130969706,
           2130969714
   };

   /**
    * Six entries, identical in value and order to attrIdsp2. They are still two distinct array
    * objects, so changing an element of one leaves the other as it is.
    */
   public static final int[] attrIdsk = new int[]{
           16843036,
           16843156,
           16843157,
           16843158,
           16843532,
           16843533
   };

   /**
    * Two entries. The second, 16843161, is also the first entry of attrIdsm and the only entry of
    * q2.
    */
   public static final int[] attrIdsl = new int[]{
           16842960,
           16843161
   };

   /**
    * Four entries: 16843161, then the consecutive run 16843849 to 16843851 at positions 1 to 3.
    */
   public static final int[] attrIdsm = new int[]{
           16843161,
           16843849,
           16843850,
           16843851
   };

   /**
    * Nine entries. 2130969034 at position 3 is the same id that e0 holds alone.
    */
   public static final int[] attrIdsn = new int[]{
           16842964,
           16843919,
           16844096,
           2130969034,
           2130969071,
           2130969335,
           2130969336,
           2130969337,
           2130969761
   };

   /**
    * Four entries: 2130969752, 2130969753, 2130969757 and 2130969758. The skipped ids are held
    * elsewhere: 2130969754 in S0, and 2130969755 and 2130969756 in U0.
    */
   public static final int[] attrIdso = new int[]{
           2130969752,
           2130969753,
           2130969757,
           2130969758
   };

   /**
    * Three consecutive ids, 2130969331 to 2130969333. These are among the values that S's long run
    * leaves out.
    */
   public static final int[] attrIdsp = new int[]{
           2130969331,
           2130969332,
           2130969333
   };

   /**
    * Empty, so its length is 0 and any indexed read throws.
    */
   public static final int[] attrIdsq = new int[0];

   /**
    * Four entries. The last two, 2130969927 and 2130969928, are consecutive.
    */
   public static final int[] attrIdsr = new int[]{
           16843033,
           2130969741,
           2130969927,
           2130969928
   };

   /**
    * Four entries: 16843074 (which also appears in s2), then the consecutive run 2130969921 to
    * 2130969923.
    */
   public static final int[] attrIdss = new int[]{
           16843074,
           2130969921,
           2130969922,
           2130969923
   };

   /**
    * Seven entries. It opens with 16842804, as u, J, X1, Y1, E2, C2 and a1 also do, followed by
    * the consecutive run 16843117 to 16843120.
    */
   public static final int[] attrIdst = new int[]{
           16842804,
           16843117,
           16843118,
           16843119,
           16843120,
           16843666,
           16843667
   };

   /**
    * 22 entries at positions 0 to 21. Its last four ids (2130969142, 2130969152, 2130969836,
    * 2130969891) are also the last four of y2.
    */
   public static final int[] attrIdsu = new int[]{
           16842804,
           2130968652,
           2130968653,
           2130968654,
           2130968655,
           2130968656,
           2130969012,
           2130969013,
           2130969014,
           2130969015,
           2130969017,
           2130969018,
           2130969019,
           2130969020,
           2130969043,
           2130969106,
           2130969142,
           2130969152,
           2130969260,
           2130969339,
           2130969836,
           2130969891
   };

   /**
    * 127 entries at positions 0 to 126, the longest array here. The first two, 16842839 and
    * 16842926, are the only values below the boundary, and positions 2 to 126 hold the larger ids.
    */
   public static final int[] attrIdsv = new int[]{
           16842839,
           16842926,
           2130968578,
           2130968579,
           2130968580,
           2130968581,
           2130968582,
           2130968583,
           2130968584,
           2130968585,
           2130968586,
           2130968587,
           2130968588,
           2130968589,
           2130968590,
           2130968592,
           2130968593,
           2130968594,
           2130968595,
           2130968596,
           2130968597,
           2130968598,
           2130968599,
           2130968600,
           2130968601,
           2130968602,
           2130968603,
           2130968604,
           2130968605,
           2130968606,
           2130968607,
           2130968608,
           2130968609,
           2130968610,
           2130968616,
           2130968624,
           2130968625,
           2130968626,
           2130968627,
           2130968650,
           2130968708,
           2130968727,
           2130968728,
           2130968729,
           2130968730,
           2130968731,
           2130968740,
           2130968741,
           2130968769,
           2130968781,
           2130968838,
           2130968839,
           2130968840,
           2130968842,
           2130968843,
           2130968844,
           2130968845,
           2130968870,
           2130968872,
           2130968894,
           2130968925,
           2130968984,
           2130968989,
           2130968990,
           2130969000,
           2130969005,
           2130969025,
           2130969026,
           2130969030,
           2130969031,
           2130969033,
           2130969181,
           2130969200,
           2130969342,
           2130969343,
           2130969344,
           2130969345,
           2130969348,
           2130969349,
           2130969350,
           2130969351,
           2130969352,
           2130969353,
           2130969354,
           2130969355,
           2130969356,
           2130969539,
           2130969540,
           2130969541,
           2130969567,
           2130969569,
           2130969610,
           2130969614,
           2130969615,
           2130969616,
           2130969641,
           2130969646,
           2130969648,
           2130969649,
           2130969725,
           2130969726,
           2130969791,
           2130969859,
           2130969861,
           2130969862,
           2130969863,
           2130969865,
           2130969866,
           2130969867,
           2130969868,
           2130969879,
           2130969880,
           2130969950,
           2130969951,
           2130969954,
           2130969955,
           2130969995,
           2130970011,
           2130970012,
           2130970013,
           2130970014,
           2130970015,
           2130970016,
           2130970017,
           2130970018,
           2130970019,
           2130970020
   };

   /**
    * Two entries. 2130969648 also appears in attrIdsv.
    */
   public static final int[] attrIdsw = new int[]{
           16843534,
           2130969648
   };

   /**
    * 27 entries. They contain two consecutive runs, 2130968670 to 2130968674 and 2130968676 to
    * 2130968686 (eleven values), and skip 2130968675.
    */
   public static final int[] attrIdsx = new int[]{
           2130968648,
           2130968660,
           2130968670,
           2130968671,
           2130968672,
           2130968673,
           2130968674,
           2130968676,
           2130968677,
           2130968678,
           2130968679,
           2130968680,
           2130968681,
           2130968682,
           2130968683,
           2130968684,
           2130968685,
           2130968686,
           2130969183,
           2130969184,
           2130969259,
           2130969419,
           2130969423,
           2130969516,
           2130969518,
           2130969993,
           2130969994
   };

   /**
    * Seven entries. Combined with x2, they cover every id from 2130969795 to 2130969830 except
    * 2130969823 and 2130969826, with no id in both arrays.
    */
   public static final int[] attrIdsy = new int[]{
           2130969796,
           2130969798,
           2130969809,
           2130969810,
           2130969821,
           2130969822,
           2130969828
   };

   /**
    * Ten entries. 2130969963 also appears in g2.
    */
   public static final int[] attrIdsz = new int[]{
           16843065,
           2130969172,
           2130969207,
           2130969212,
           2130969433,
           2130969697,
           2130969699,
           2130969963,
           2130969966,
           2130969973
   };

   /**
    * 17 entries, including the consecutive run 2130969089 to 2130969095 at positions 3 to 9.
    */
   public static final int[] attrIdsA = new int[]{
           2130968622,
           2130968668,
           2130969034,
           2130969089,
           2130969090,
           2130969091,
           2130969092,
           2130969093,
           2130969094,
           2130969095,
           2130969176,
           2130969428,
           2130969508,
           2130969531,
           2130969533,
           2130969534,
           2130969626
   };

   /**
    * Five entries. The last two, 2130969661 and 2130969669, are exactly the pair that X0 holds.
    */
   public static final int[] attrIdsB = new int[]{
           16843072,
           2130968900,
           2130969225,
           2130969661,
           2130969669
   };

   /**
    * 24 entries. It opens with the same five values as e2, and its run 2130968694 to 2130968703
    * skips 2130968699, which is W1's only entry.
    */
   public static final int[] attrIdsC = new int[]{
           16843039,
           16843040,
           16843840,
           2130968668,
           2130968694,
           2130968695,
           2130968696,
           2130968697,
           2130968698,
           2130968700,
           2130968701,
           2130968702,
           2130968703,
           2130969161,
           2130969366,
           2130969367,
           2130969368,
           2130969531,
           2130969533,
           2130969534,
           2130969538,
           2130969661,
           2130969669,
           2130969696
   };

   /**
    * A single entry, 2130968631.
    */
   public static final int[] attrIdsD = new int[]{
           2130968631
   };

   /**
    * Two entries, 2130969609 and 2130969694.
    */
   public static final int[] attrIdsE = new int[]{
           2130969609,
           2130969694
   };

   /**
    * 13 entries. Its ids between 2130968916 and 2130968922 skip 2130968918 and 2130968921, both of
    * which b2 includes.
    */
   public static final int[] attrIdsF = new int[]{
           16843071,
           16843072,
           2130968744,
           2130968745,
           2130968746,
           2130968748,
           2130968749,
           2130968750,
           2130968916,
           2130968917,
           2130968919,
           2130968920,
           2130968922
   };

   /**
    * Eleven consecutive ids, 2130968752 to 2130968762. Each entry's position equals its id minus
    * 2130968752; for example, 2130968757 sits at position 5.
    */
   public static final int[] attrIdsG = new int[]{
           2130968752,
           2130968753,
           2130968754,
           2130968755,
           2130968756,
           2130968757,
           2130968758,
           2130968759,
           2130968760,
           2130968761,
           2130968762
   };

   /**
    * Six entries. u2 and v2 hold the same six plus 16843627, 16843628, 2130969793 and 2130969794,
    * so after position 2 the shared ids sit at higher positions in those arrays.
    */
   public static final int[] attrIdsH = new int[]{
           16843247,
           16843248,
           16843249,
           2130968992,
           2130969782,
           2130969783
   };

   /**
    * Four entries: 16843016, then the consecutive run 2130968766 to 2130968768.
    */
   public static final int[] attrIdsI = new int[]{
           16843016,
           2130968766,
           2130968767,
           2130968768
   };

   /**
    * 42 entries at positions 0 to 41. They include the consecutive run 2130968817 to 2130968823 at
    * positions 25 to 31.
    */
   public static final int[] attrIdsJ = new int[]{
           16842804,
           16842901,
           16842904,
           16842923,
           16843039,
           16843087,
           16843237,
           2130968773,
           2130968774,
           2130968778,
           2130968779,
           2130968782,
           2130968783,
           2130968784,
           2130968786,
           2130968787,
           2130968788,
           2130968789,
           2130968790,
           2130968791,
           2130968792,
           2130968797,
           2130968798,
           2130968799,
           2130968801,
           2130968817,
           2130968818,
           2130968819,
           2130968820,
           2130968821,
           2130968822,
           2130968823,
           2130969057,
           2130969173,
           2130969187,
           2130969192,
           2130969628,
           2130969661,
           2130969669,
           2130969702,
           2130969881,
           2130969896
   };

   /**
    * Seven entries. Two of them, 2130969650 and 2130969717, also appear in P0.
    */
   public static final int[] attrIdsK = new int[]{
           2130968772,
           2130968793,
           2130968794,
           2130968795,
           2130969650,
           2130969715,
           2130969717
   };

   /**
    * Three entries: 2130969208, 2130969210 and 2130969211. The skipped 2130969209 is held by H0.
    */
   public static final int[] attrIdsL = new int[]{
           2130969208,
           2130969210,
           2130969211
   };

   /**
    * Two entries, 2130968813 and 2130968816. 2130968814 is the first entry of attrIdsN.
    */
   public static final int[] attrIdsM = new int[]{
           2130968813,
           2130968816
   };

   /**
    * Three entries. 2130969397 at position 1 is also P1's only entry.
    */
   public static final int[] attrIdsN = new int[]{
           2130968814,
           2130969397,
           2130969651
   };

   /**
    * 24 entries, including the consecutive run 2130969073 to 2130969080 at positions 4 to 11.
    */
   public static final int[] attrIdsO = new int[]{
           2130968828,
           2130968829,
           2130968830,
           2130968923,
           2130969073,
           2130969074,
           2130969075,
           2130969076,
           2130969077,
           2130969078,
           2130969079,
           2130969080,
           2130969088,
           2130969154,
           2130969422,
           2130969635,
           2130969637,
           2130969762,
           2130969930,
           2130969932,
           2130969933,
           2130969940,
           2130969943,
           2130969949
   };

   /**
    * Two consecutive ids, 2130969269 and 2130969270, which sit just below the run that starts S.
    */
   public static final int[] attrIdsP = new int[]{
           2130969269,
           2130969270
   };

   /**
    * Five entries. 16843173 also opens s0 and appears in v1.
    */
   public static final int[] attrIdsQ = new int[]{
           16843173,
           16843551,
           16844359,
           2130968632,
           2130969255
   };

   /**
    * Four entries. T0 also holds 16843015, 2130968732 and 2130968742, but not 2130968743.
    */
   public static final int[] attrIdsR = new int[]{
           16843015,
           2130968732,
           2130968742,
           2130968743
   };

   /**
    * 124 entries at positions 0 to 123. From 2130969271 to 2130969334 it skips 2130969317,
    * 2130969327 and 2130969328, which Z holds; 2130969330, which T holds; and 2130969331 to
    * 2130969333, which attrIdsp holds.
    */
   public static final int[] attrIdsS = new int[]{
           16842948,
           16842960,
           16842972,
           16842996,
           16842997,
           16842999,
           16843000,
           16843001,
           16843002,
           16843039,
           16843040,
           16843071,
           16843072,
           16843551,
           16843552,
           16843553,
           16843554,
           16843555,
           16843556,
           16843557,
           16843558,
           16843559,
           16843560,
           16843701,
           16843702,
           16843770,
           16843840,
           2130968636,
           2130968639,
           2130968689,
           2130968690,
           2130968691,
           2130968764,
           2130968905,
           2130968906,
           2130969011,
           2130969122,
           2130969123,
           2130969124,
           2130969125,
           2130969126,
           2130969127,
           2130969128,
           2130969129,
           2130969130,
           2130969131,
           2130969132,
           2130969133,
           2130969134,
           2130969136,
           2130969137,
           2130969138,
           2130969139,
           2130969140,
           2130969163,
           2130969271,
           2130969272,
           2130969273,
           2130969274,
           2130969275,
           2130969276,
           2130969277,
           2130969278,
           2130969279,
           2130969280,
           2130969281,
           2130969282,
           2130969283,
           2130969284,
           2130969285,
           2130969286,
           2130969287,
           2130969288,
           2130969289,
           2130969290,
           2130969291,
           2130969292,
           2130969293,
           2130969294,
           2130969295,
           2130969296,
           2130969297,
           2130969298,
           2130969299,
           2130969300,
           2130969301,
           2130969302,
           2130969303,
           2130969304,
           2130969305,
           2130969306,
           2130969307,
           2130969308,
           2130969309,
           2130969310,
           2130969311,
           2130969312,
           2130969313,
           2130969314,
           2130969315,
           2130969316,
           2130969318,
           2130969319,
           2130969320,
           2130969321,
           2130969322,
           2130969323,
           2130969324,
           2130969325,
           2130969326,
           2130969329,
           2130969334,
           2130969498,
           2130969499,
           2130969547,
           2130969559,
           2130969565,
           2130969604,
           2130969605,
           2130969606,
           2130969976,
           2130969978,
           2130969980,
           2130970001
   };

   /**
    * 115 entries. They follow S closely but add values S lacks, such as 16842965 to 16842969,
    * 2130968805 to 2130968809, 2130969263 and 2130969330.
    */
   public static final int[] attrIdsT = new int[]{
           16842948,
           16842965,
           16842966,
           16842967,
           16842968,
           16842969,
           16842972,
           16842996,
           16842997,
           16842998,
           16842999,
           16843000,
           16843001,
           16843002,
           16843039,
           16843040,
           16843071,
           16843072,
           16843699,
           16843700,
           16843701,
           16843702,
           16843840,
           16844091,
           16844092,
           2130968689,
           2130968690,
           2130968691,
           2130968764,
           2130968805,
           2130968806,
           2130968807,
           2130968808,
           2130968809,
           2130968902,
           2130968905,
           2130968906,
           2130969122,
           2130969123,
           2130969124,
           2130969125,
           2130969126,
           2130969127,
           2130969128,
           2130969129,
           2130969130,
           2130969131,
           2130969132,
           2130969133,
           2130969134,
           2130969136,
           2130969137,
           2130969138,
           2130969139,
           2130969140,
           2130969163,
           2130969263,
           2130969271,
           2130969272,
           2130969273,
           2130969274,
           2130969275,
           2130969276,
           2130969277,
           2130969278,
           2130969279,
           2130969280,
           2130969281,
           2130969282,
           2130969283,
           2130969284,
           2130969285,
           2130969286,
           2130969287,
           2130969288,
           2130969289,
           2130969290,
           2130969291,
           2130969292,
           2130969293,
           2130969294,
           2130969295,
           2130969296,
           2130969297,
           2130969298,
           2130969299,
           2130969300,
           2130969301,
           2130969302,
           2130969303,
           2130969304,
           2130969305,
           2130969306,
           2130969307,
           2130969308,
           2130969309,
           2130969310,
           2130969311,
           2130969312,
           2130969313,
           2130969314,
           2130969315,
           2130969316,
           2130969318,
           2130969319,
           2130969320,
           2130969321,
           2130969322,
           2130969323,
           2130969324,
           2130969325,
           2130969326,
           2130969329,
           2130969330,
           2130969334
   };

   /**
    * Four consecutive ids, 2130969617 to 2130969620.
    */
   public static final int[] attrIdsU = new int[]{
           2130969617,
           2130969618,
           2130969619,
           2130969620
   };

   /**
    * Two entries, 2130968908 and 2130969564.
    */
   public static final int[] attrIdsV = new int[]{
           2130968908,
           2130969564
   };

   /**
    * 108 entries. Most of S repeats here, but 2130969500 is added and S entries such as 2130968906
    * and 2130969274 to 2130969276 are left out. Positions therefore stop matching S after the
    * first gap.
    */
   public static final int[] attrIdsW = new int[]{
           16842948,
           16842960,
           16842972,
           16842996,
           16842997,
           16842999,
           16843000,
           16843001,
           16843002,
           16843039,
           16843040,
           16843071,
           16843072,
           16843551,
           16843552,
           16843553,
           16843554,
           16843555,
           16843556,
           16843557,
           16843558,
           16843559,
           16843560,
           16843701,
           16843702,
           16843770,
           16843840,
           2130968636,
           2130968639,
           2130968689,
           2130968690,
           2130968691,
           2130968764,
           2130968905,
           2130969011,
           2130969122,
           2130969123,
           2130969124,
           2130969125,
           2130969126,
           2130969127,
           2130969128,
           2130969129,
           2130969130,
           2130969131,
           2130969132,
           2130969133,
           2130969134,
           2130969136,
           2130969137,
           2130969138,
           2130969139,
           2130969140,
           2130969163,
           2130969271,
           2130969272,
           2130969273,
           2130969277,
           2130969281,
           2130969282,
           2130969283,
           2130969286,
           2130969287,
           2130969288,
           2130969289,
           2130969290,
           2130969291,
           2130969292,
           2130969293,
           2130969294,
           2130969295,
           2130969296,
           2130969297,
           2130969300,
           2130969305,
           2130969306,
           2130969309,
           2130969310,
           2130969311,
           2130969312,
           2130969313,
           2130969314,
           2130969315,
           2130969316,
           2130969318,
           2130969319,
           2130969320,
           2130969321,
           2130969322,
           2130969323,
           2130969324,
           2130969325,
           2130969326,
           2130969329,
           2130969334,
           2130969498,
           2130969499,
           2130969500,
           2130969547,
           2130969559,
           2130969565,
           2130969604,
           2130969605,
           2130969606,
           2130969976,
           2130969978,
           2130969980,
           2130970001
   };

   /**
    * 122 entries. Compared with S, it adds 16843189, 16843190, 2130968901 and 2130968983, and it
    * lacks 2130969289, 2130969312 and 2130970001, among others.
    */
   public static final int[] attrIdsX = new int[]{
           16842948,
           16842960,
           16842972,
           16842996,
           16842997,
           16842999,
           16843000,
           16843001,
           16843002,
           16843039,
           16843040,
           16843071,
           16843072,
           16843189,
           16843190,
           16843551,
           16843552,
           16843553,
           16843554,
           16843555,
           16843556,
           16843557,
           16843558,
           16843559,
           16843560,
           16843701,
           16843702,
           16843770,
           16843840,
           2130968636,
           2130968639,
           2130968689,
           2130968690,
           2130968691,
           2130968764,
           2130968901,
           2130968905,
           2130968906,
           2130968983,
           2130969011,
           2130969122,
           2130969123,
           2130969124,
           2130969125,
           2130969126,
           2130969127,
           2130969128,
           2130969129,
           2130969130,
           2130969131,
           2130969132,
           2130969133,
           2130969134,
           2130969136,
           2130969137,
           2130969138,
           2130969139,
           2130969140,
           2130969163,
           2130969271,
           2130969272,
           2130969273,
           2130969274,
           2130969275,
           2130969276,
           2130969277,
           2130969278,
           2130969279,
           2130969280,
           2130969281,
           2130969282,
           2130969283,
           2130969284,
           2130969285,
           2130969286,
           2130969287,
           2130969288,
           2130969290,
           2130969291,
           2130969292,
           2130969293,
           2130969294,
           2130969295,
           2130969296,
           2130969297,
           2130969298,
           2130969299,
           2130969300,
           2130969301,
           2130969302,
           2130969303,
           2130969304,
           2130969305,
           2130969306,
           2130969307,
           2130969308,
           2130969309,
           2130969310,
           2130969311,
           2130969313,
           2130969314,
           2130969315,
           2130969316,
           2130969318,
           2130969319,
           2130969320,
           2130969321,
           2130969322,
           2130969323,
           2130969324,
           2130969325,
           2130969326,
           2130969329,
           2130969334,
           2130969498,
           2130969499,
           2130969547,
           2130969559,
           2130969565,
           2130969606,
           2130969978,
           2130969980
   };

   /**
    * Two entries, 2130969254 and 2130969760.
    */
   public static final int[] attrIdsY = new int[]{
           2130969254,
           2130969760
   };

   /**
    * Seven entries. After 16842931 come 2130969266 to 2130969268, and then 2130969317, 2130969327
    * and 2130969328, three of the ids that S's long run skips.
    */
   public static final int[] attrIdsZ = new int[]{
           16842931,
           2130969266,
           2130969267,
           2130969268,
           2130969317,
           2130969327,
           2130969328
   };

   /**
    * Eleven entries, including 2130968951 to 2130968956 and 2130968958 to 2130968960. The skipped
    * 2130968957 appears in attrIdsa.
    */
   public static final int[] attrIdsa0 = new int[]{
           2130968647,
           2130968951,
           2130968952,
           2130968953,
           2130968954,
           2130968955,
           2130968956,
           2130968958,
           2130968959,
           2130968960,
           2130969430
   };

   /**
    * Twelve entries. The first six are the consecutive run 16843250 to 16843255.
    */
   public static final int[] attrIdsb0 = new int[]{
           16843250,
           16843251,
           16843252,
           16843253,
           16843254,
           16843255,
           2130968985,
           2130968986,
           2130968987,
           2130968991,
           2130969512,
           2130969570
   };

   /**
    * Five entries: the pair 2130969007 and 2130969008, then the run 2130969040 to 2130969042.
    */
   public static final int[] attrIdsc0 = new int[]{
           2130969007,
           2130969008,
           2130969040,
           2130969041,
           2130969042
   };

   /**
    * Eight entries, at positions 0 to 7.
    */
   public static final int[] attrIdsd0 = new int[]{
           2130968645,
           2130968646,
           2130968688,
           2130968837,
           2130969016,
           2130969160,
           2130969724,
           2130969902
   };

   /**
    * A single entry, 2130969034. The same id appears in ten other arrays: a, n, A, h0, j0, O0, w1,
    * y1, X1 and i2.
    */
   public static final int[] attrIdse0 = new int[]{
           2130969034
   };

   /**
    * A single entry, 2130969991, which is also the last entry of J0.
    */
   public static final int[] attrIdsf0 = new int[]{
           2130969991
   };

   /**
    * Two consecutive ids, 2130969038 and 2130969039.
    */
   public static final int[] attrIdsg0 = new int[]{
           2130969038,
           2130969039
   };

   /**
    * Seven entries. 2130969034 at position 1 is the id that e0 holds alone.
    */
   public static final int[] attrIdsh0 = new int[]{
           2130968827,
           2130969034,
           2130969081,
           2130969082,
           2130969173,
           2130969702,
           2130969707
   };

   /**
    * Two consecutive ids, 2130968692 and 2130968693. k0 holds only the first of them.
    */
   public static final int[] attrIdsi0 = new int[]{
           2130968692,
           2130968693
   };

   /**
    * 17 entries. It opens with 16842766, the only value below the boundary.
    */
   public static final int[] attrIdsj0 = new int[]{
           16842766,
           2130968668,
           2130968669,
           2130968707,
           2130969034,
           2130969057,
           2130969096,
           2130969097,
           2130969173,
           2130969185,
           2130969421,
           2130969600,
           2130969628,
           2130969661,
           2130969669,
           2130969702,
           2130969988
   };

   /**
    * A single entry, 2130968692, equal to i0's first entry.
    */
   public static final int[] attrIdsk0 = new int[]{
           2130968692
   };

   /**
    * Two entries, 2130969242 and 2130969340.
    */
   public static final int[] attrIdsl0 = new int[]{
           2130969242,
           2130969340
   };

   /**
    * Eight consecutive ids, 2130969143 to 2130969150. Each entry's position equals its id minus
    * 2130969143.
    */
   public static final int[] attrIdsm0 = new int[]{
           2130969143,
           2130969144,
           2130969145,
           2130969146,
           2130969147,
           2130969148,
           2130969149,
           2130969150
   };

   /**
    * Ten entries. Five are below the boundary, including the consecutive pair 16844082 and
    * 16844083.
    */
   public static final int[] attrIdsn0 = new int[]{
           16844082,
           16844083,
           16844095,
           16844143,
           16844144,
           2130969141,
           2130969151,
           2130969152,
           2130969153,
           2130969985
   };

   /**
    * Three entries: two below the boundary, then 2130969156.
    */
   public static final int[] attrIdso0 = new int[]{
           16843017,
           16843264,
           2130969156
   };

   /**
    * Three entries. q0 holds the same values without the middle one, 16842960, so 16842961 sits at
    * position 2 here but at position 1 in q0.
    */
   public static final int[] attrIdsp0 = new int[]{
           16842755,
           16842960,
           16842961
   };

   /**
    * Two entries, both also present in p0.
    */
   public static final int[] attrIdsq0 = new int[]{
           16842755,
           16842961
   };

   /**
    * Twelve entries, all below the boundary. They include the runs 16843169 to 16843172 and
    * 16844048 to 16844051.
    */
   public static final int[] attrIdsr0 = new int[]{
           16843165,
           16843166,
           16843169,
           16843170,
           16843171,
           16843172,
           16843265,
           16843275,
           16844048,
           16844049,
           16844050,
           16844051
   };

   /**
    * Two entries. 16843173 also appears in Q and v1.
    */
   public static final int[] attrIdss0 = new int[]{
           16843173,
           16844052
   };

   /**
    * Two entries, 16842927 and 16843639.
    */
   public static final int[] attrIdst0 = new int[]{
           16842927,
           16843639
   };

   /**
    * 14 entries. They include the runs 2130969201 to 2130969204 and 2130969630 to 2130969632.
    */
   public static final int[] attrIdsu0 = new int[]{
           2130968634,
           2130968704,
           2130968726,
           2130968924,
           2130968945,
           2130969201,
           2130969202,
           2130969203,
           2130969204,
           2130969529,
           2130969630,
           2130969631,
           2130969632,
           2130970003
   };

   /**
    * Eight entries. Seven also appear in attrIdsC; the exception is 2130969536, which x1 holds.
    */
   public static final int[] attrIdsv0 = new int[]{
           2130969366,
           2130969367,
           2130969368,
           2130969531,
           2130969533,
           2130969534,
           2130969536,
           2130969538
   };

   /**
    * 19 entries. Positions 0 to 9 hold the consecutive run 16843551 to 16843560.
    */
   public static final int[] attrIdsw0 = new int[]{
           16843551,
           16843552,
           16843553,
           16843554,
           16843555,
           16843556,
           16843557,
           16843558,
           16843559,
           16843560,
           16843770,
           16843840,
           2130968950,
           2130969158,
           2130969498,
           2130969500,
           2130969976,
           2130969978,
           2130969980
   };

   /**
    * 21 entries. It matches C0 through position 15; then this array runs 2130970005 to 2130970009
    * while C0 runs 2130970004 to 2130970008. As a result, 2130970005 sits at position 16 here but
    * at position 17 in C0.
    */
   public static final int[] attrIdsx0 = new int[]{
           16843551,
           16843554,
           16843555,
           16843556,
           16843557,
           16843558,
           16843559,
           16843560,
           16843770,
           16843840,
           2130968950,
           2130969158,
           2130969498,
           2130969500,
           2130969978,
           2130969980,
           2130970005,
           2130970006,
           2130970007,
           2130970008,
           2130970009
   };

   /**
    * Empty, length 0. This is the first of three empty arrays in a row.
    */
   public static final int[] attrIdsy0 = new int[0];

   /**
    * Empty, length 0.
    */
   public static final int[] attrIdsz0 = new int[0];

   /**
    * Empty, length 0.
    */
   public static final int[] attrIdsA0 = new int[0];

   /**
    * Twelve entries, including the consecutive run 2130969549 to 2130969552.
    */
   public static final int[] attrIdsB0 = new int[]{
           2130968950,
           2130969011,
           2130969158,
           2130969252,
           2130969500,
           2130969547,
           2130969549,
           2130969550,
           2130969551,
           2130969552,
           2130969718,
           2130969978
   };

   /**
    * 21 entries. This array differs from x0 only in its last five values (see x0).
    */
   public static final int[] attrIdsC0 = new int[]{
           16843551,
           16843554,
           16843555,
           16843556,
           16843557,
           16843558,
           16843559,
           16843560,
           16843770,
           16843840,
           2130968950,
           2130969158,
           2130969498,
           2130969500,
           2130969978,
           2130969980,
           2130970004,
           2130970005,
           2130970006,
           2130970007,
           2130970008
   };

   /**
    * 13 entries. They include the runs 2130969501 to 2130969502 and 2130969982 to 2130969984.
    */
   public static final int[] attrIdsD0 = new int[]{
           2130969158,
           2130969500,
           2130969501,
           2130969502,
           2130969519,
           2130969521,
           2130969522,
           2130969982,
           2130969983,
           2130969984,
           2130969997,
           2130969998,
           2130969999
   };

   /**
    * 76 entries at positions 0 to 75. Like S and T, it opens with 16842948. Its 2130969420 and
    * 2130969425 also appear in K1.
    */
   public static final int[] attrIdsE0 = new int[]{
           16842948,
           16842996,
           16842997,
           16842999,
           16843000,
           16843001,
           16843002,
           16843701,
           16843702,
           2130968689,
           2130968690,
           2130968691,
           2130968764,
           2130968905,
           2130968906,
           2130969163,
           2130969271,
           2130969272,
           2130969273,
           2130969274,
           2130969275,
           2130969276,
           2130969277,
           2130969278,
           2130969279,
           2130969280,
           2130969281,
           2130969282,
           2130969283,
           2130969284,
           2130969285,
           2130969286,
           2130969287,
           2130969288,
           2130969289,
           2130969290,
           2130969291,
           2130969292,
           2130969293,
           2130969294,
           2130969295,
           2130969296,
           2130969297,
           2130969298,
           2130969299,
           2130969300,
           2130969301,
           2130969302,
           2130969303,
           2130969304,
           2130969306,
           2130969307,
           2130969308,
           2130969309,
           2130969310,
           2130969311,
           2130969312,
           2130969313,
           2130969314,
           2130969315,
           2130969316,
           2130969318,
           2130969319,
           2130969320,
           2130969321,
           2130969322,
           2130969323,
           2130969324,
           2130969325,
           2130969326,
           2130969329,
           2130969334,
           2130969420,
           2130969425,
           2130969432,
           2130969436
   };

   /**
    * Nine entries. 16842948 sits at position 1 here, whereas it comes first in S, T and E0.
    */
   public static final int[] attrIdsF0 = new int[]{
           16842927,
           16842948,
           16843046,
           16843047,
           16843048,
           2130968998,
           2130969003,
           2130969426,
           2130969700
   };

   /**
    * Four entries. It opens with 16842931, as b does.
    */
   public static final int[] attrIdsG0 = new int[]{
           16842931,
           16842996,
           16842997,
           16843137
   };

   /**
    * Three entries. 2130969972 is also the last entry of g2.
    */
   public static final int[] attrIdsH0 = new int[]{
           2130969205,
           2130969209,
           2130969972
   };

   /**
    * Two consecutive ids, 16843436 and 16843437.
    */
   public static final int[] attrIdsI0 = new int[]{
           16843436,
           16843437
   };

   public static final int[] attrIdsJ0 = new int[]{
           16842930,
           16843256,
           2130969058,
           2130969059,
           2130969991
   };

   /**
    * Three entries, 2130968802, 2130969198 and 2130969199.
    */
   public static final int[] attrIdsK0 = new int[]{
           2130968802,
           2130969198,
           2130969199
   };

   /**
    * Five entries: the run 2130968661 to 2130968664, then 2130968668.
    */
   public static final int[] attrIdsL0 = new int[]{
           2130968661,
           2130968662,
           2130968663,
           2130968664,
           2130968668
   };

   /**
    * Six consecutive ids, 2130969369 to 2130969374.
    */
   public static final int[] attrIdsM0 = new int[]{
           2130969369,
           2130969370,
           2130969371,
           2130969372,
           2130969373,
           2130969374
   };

   /**
    * Seven entries. 16843296 at position 0 also appears in Y1.
    */
   public static final int[] attrIdsN0 = new int[]{
           16843296,
           16843916,
           2130969024,
           2130969710,
           2130969711,
           2130969712,
           2130969713
   };

   /**
    * 22 entries. They contain all three of J2's values, plus 2130968933, the id that a2's run
    * leaves out.
    */
   public static final int[] attrIdsO0 = new int[]{
           16842964,
           16843191,
           16843192,
           16843193,
           16843194,
           16843237,
           2130968668,
           2130968669,
           2130968933,
           2130969034,
           2130969186,
           2130969188,
           2130969189,
           2130969190,
           2130969193,
           2130969194,
           2130969628,
           2130969661,
           2130969669,
           2130969764,
           2130969765,
           2130969946
   };

   /**
    * Four entries. Three of them, 16842766, 2130969650 and 2130969717, also occur elsewhere, the
    * last two in attrIdsK.
    */
   public static final int[] attrIdsP0 = new int[]{
           16842766,
           2130968771,
           2130969650,
           2130969717
   };

   /**
    * Eleven entries. The last three, 2130970025 to 2130970027, are the largest values in the file.
    */
   public static final int[] attrIdsQ0 = new int[]{
           16843277,
           2130968668,
           2130968961,
           2130968962,
           2130968963,
           2130968964,
           2130969515,
           2130969611,
           2130970025,
           2130970026,
           2130970027
   };

   /**
    * Ten entries. The first four, 16843191 to 16843194, also appear in O0.
    */
   public static final int[] attrIdsR0 = new int[]{
           16843191,
           16843192,
           16843193,
           16843194,
           2130969223,
           2130969235,
           2130969236,
           2130969243,
           2130969244,
           2130969249
   };

   /**
    * 13 entries. 2130969754 at position 10 is the id missing from attrIdso.
    */
   public static final int[] attrIdsS0 = new int[]{
           16843237,
           2130968747,
           2130968773,
           2130968775,
           2130968776,
           2130968777,
           2130968778,
           2130969628,
           2130969661,
           2130969669,
           2130969754,
           2130969764,
           2130969765
   };

   /**
    * Eleven entries. It holds both of W0's ids and three of R's four.
    */
   public static final int[] attrIdsT0 = new int[]{
           16843015,
           2130968732,
           2130968734,
           2130968736,
           2130968737,
           2130968742,
           2130968763,
           2130968780,
           2130969060,
           2130969067,
           2130969990
   };

   /**
    * Two consecutive ids, 2130969755 and 2130969756, which fall in the gap of attrIdso.
    */
   public static final int[] attrIdsU0 = new int[]{
           2130969755,
           2130969756
   };

   /**
    * Five entries. 2130969001 and 2130969002 also appear in y1.
    */
   public static final int[] attrIdsV0 = new int[]{
           2130968999,
           2130969001,
           2130969002,
           2130969004,
           2130969261
   };

   /**
    * Two entries, both also present in T0.
    */
   public static final int[] attrIdsW0 = new int[]{
           2130968742,
           2130969990
   };

   /**
    * Two entries: 2130969661 and 2130969669. This pair recurs together in B, C, J, j0, O0, S0, x1,
    * y1, b2, e2, i2 and B2.
    */
   public static final int[] attrIdsX0 = new int[]{
           2130969661,
           2130969669
   };

   /**
    * Seven entries, in two runs: 2130969906 to 2130969909, and 2130969967 to 2130969969.
    */
   public static final int[] attrIdsY0 = new int[]{
           2130969906,
           2130969907,
           2130969908,
           2130969909,
           2130969967,
           2130969968,
           2130969969
   };

   /**
    * Three entries. It differs from a1 only at position 0, where it has 16843958 instead of
    * 16842804.
    */
   public static final int[] attrIdsZ0 = new int[]{
           16843958,
           16844159,
           2130969339
   };

   /**
    * Three entries. Positions 1 and 2 match Z0.
    */
   public static final int[] attrIdsa1 = new int[]{
           16842804,
           16844159,
           2130969339
   };

   /**
    * Three entries, 2130968668, 2130968815 and 2130969253.
    */
   public static final int[] attrIdsb1 = new int[]{
           2130968668,
           2130968815,
           2130969253
   };

   /**
    * Five entries, at positions 0 to 4.
    */
   public static final int[] attrIdsc1 = new int[]{
           2130969362,
           2130969364,
           2130969508,
           2130969773,
           2130969931
   };

   /**
    * Six entries. Five also appear in e1, but 16843232 does not.
    */
   public static final int[] attrIdsd1 = new int[]{
           16842766,
           16842960,
           16843156,
           16843230,
           16843231,
           16843232
   };

   /**
    * 23 entries at positions 0 to 22. Thirteen are below the boundary.
    */
   public static final int[] attrIdse1 = new int[]{
           16842754,
           16842766,
           16842960,
           16843014,
           16843156,
           16843230,
           16843231,
           16843233,
           16843234,
           16843235,
           16843236,
           16843237,
           16843375,
           2130968591,
           2130968611,
           2130968613,
           2130968633,
           2130968909,
           2130969193,
           2130969194,
           2130969517,
           2130969698,
           2130969957
   };

   /**
    * Nine entries. The consecutive run 16843052 to 16843057 sits at positions 1 to 6.
    */
   public static final int[] attrIdsf1 = new int[]{
           16842926,
           16843052,
           16843053,
           16843054,
           16843055,
           16843056,
           16843057,
           2130969599,
           2130969766
   };

   /**
    * Six consecutive ids, 2130969437 to 2130969442. Together with h1 to m1, these arrays cover
    * every id from 2130969437 to 2130969457. Only 2130969445 appears twice, in h1 and m1.
    */
   public static final int[] attrIdsg1 = new int[]{
           2130969437,
           2130969438,
           2130969439,
           2130969440,
           2130969441,
           2130969442
   };

   /**
    * Seven entries. The gaps in this array (2130969446 to 2130969448, 2130969451 to 2130969453)
    * are filled by i1, l1 and j1.
    */
   public static final int[] attrIdsh1 = new int[]{
           2130969443,
           2130969444,
           2130969445,
           2130969449,
           2130969450,
           2130969454,
           2130969455
   };

   /**
    * Three consecutive ids, 2130969446 to 2130969448.
    */
   public static final int[] attrIdsi1 = new int[]{
           2130969446,
           2130969447,
           2130969448
   };

   /**
    * Two consecutive ids, 2130969452 and 2130969453.
    */
   public static final int[] attrIdsj1 = new int[]{
           2130969452,
           2130969453
   };

   /**
    * Two consecutive ids, 2130969456 and 2130969457. These are the top of the range that g1
    * starts.
    */
   public static final int[] attrIdsk1 = new int[]{
           2130969456,
           2130969457
   };

   /**
    * A single entry, 2130969451.
    */
   public static final int[] attrIdsl1 = new int[]{
           2130969451
   };

   /**
    * A single entry, 2130969445, which also appears in h1.
    */
   public static final int[] attrIdsm1 = new int[]{
           2130969445
   };

   /**
    * Ten entries. All except 2130969497 also appear in S.
    */
   public static final int[] attrIdsn1 = new int[]{
           2130968636,
           2130968639,
           2130969011,
           2130969497,
           2130969499,
           2130969547,
           2130969604,
           2130969605,
           2130969606,
           2130969978
   };

   /**
    * Eight consecutive ids, 2130969487 to 2130969494. Each entry's position equals its id minus
    * 2130969487.
    */
   public static final int[] attrIdso1 = new int[]{
           2130969487,
           2130969488,
           2130969489,
           2130969490,
           2130969491,
           2130969492,
           2130969493,
           2130969494
   };

   /**
    * Two entries, 2130969520 and 2130969523.
    */
   public static final int[] attrIdsp1 = new int[]{
           2130969520,
           2130969523
   };

   /**
    * 25 entries. They include the runs 16842901 to 16842904 and 2130969874 to 2130969878.
    */
   public static final int[] attrIdsq1 = new int[]{
           16842901,
           16842902,
           16842903,
           16842904,
           16842927,
           16843087,
           16843108,
           16843692,
           16844085,
           2130968705,
           2130968706,
           2130969633,
           2130969874,
           2130969875,
           2130969876,
           2130969877,
           2130969878,
           2130969892,
           2130969893,
           2130969894,
           2130969895,
           2130969897,
           2130969898,
           2130969899,
           2130969900
   };

   /**
    * Six entries, at positions 0 to 5.
    */
   public static final int[] attrIdsr1 = new int[]{
           2130968643,
           2130968947,
           2130969263,
           2130969458,
           2130969498,
           2130969703
   };

   /**
    * Two entries. 2130969264 also appears in G2.
    */
   public static final int[] attrIdss1 = new int[]{
           2130968973,
           2130969264
   };

   /**
    * Three consecutive ids, 2130969833 to 2130969835.
    */
   public static final int[] attrIdst1 = new int[]{
           2130969833,
           2130969834,
           2130969835
   };

   /**
    * Four entries. J0 repeats all four at the same positions and then adds 2130969991.
    */
   public static final int[] attrIdsu1 = new int[]{
           16842930,
           16843256,
           2130969058,
           2130969059
   };

   /**
    * Five entries. It holds 2130969661 but not its usual partner 2130969669.
    */
   public static final int[] attrIdsv1 = new int[]{
           16843093,
           16843097,
           16843173,
           2130969365,
           2130969661
   };

   /**
    * 16 entries, at positions 0 to 15.
    */
   public static final int[] attrIdsw1 = new int[]{
           2130968614,
           2130968668,
           2130969034,
           2130969221,
           2130969222,
           2130969227,
           2130969228,
           2130969232,
           2130969233,
           2130969234,
           2130969246,
           2130969247,
           2130969248,
           2130969249,
           2130969258,
           2130969427
   };

   /**
    * Eight entries. They end with the pair 2130969661 and 2130969669.
    */
   public static final int[] attrIdsx1 = new int[]{
           2130969166,
           2130969230,
           2130969429,
           2130969531,
           2130969536,
           2130969538,
           2130969661,
           2130969669
   };

   /**
    * 36 entries. They include the run 2130969234 to 2130969241 at positions 16 to 23.
    */
   public static final int[] attrIdsy1 = new int[]{
           16842931,
           16842964,
           16842973,
           16843039,
           2130968710,
           2130969001,
           2130969002,
           2130969022,
           2130969034,
           2130969166,
           2130969222,
           2130969224,
           2130969226,
           2130969227,
           2130969228,
           2130969229,
           2130969234,
           2130969235,
           2130969236,
           2130969237,
           2130969238,
           2130969239,
           2130969240,
           2130969241,
           2130969245,
           2130969247,
           2130969249,
           2130969250,
           2130969427,
           2130969661,
           2130969669,
           2130969767,
           2130969768,
           2130969769,
           2130969770,
           2130969958
   };

   /**
    * Two entries, 2130968812 and 2130969832.
    */
   public static final int[] attrIdsz1 = new int[]{
           2130968812,
           2130969832
   };

   /**
    * 19 entries. They include the run 2130969736 to 2130969740 at positions 11 to 15.
    */
   public static final int[] attrIdsA1 = new int[]{
           2130968649,
           2130969006,
           2130969009,
           2130969010,
           2130969338,
           2130969416,
           2130969424,
           2130969503,
           2130969513,
           2130969525,
           2130969629,
           2130969736,
           2130969737,
           2130969738,
           2130969739,
           2130969740,
           2130969959,
           2130969960,
           2130969961
   };

   /**
    * A single entry, 2130968687.
    */
   public static final int[] attrIdsB1 = new int[]{
           2130968687
   };

   /**
    * Two entries, 2130969675 and 2130969686. These are exactly the two ids that d2 skips within
    * its range.
    */
   public static final int[] attrIdsC1 = new int[]{
           2130969675,
           2130969686
   };

   /**
    * A single entry, 2130969505.
    */
   public static final int[] attrIdsD1 = new int[]{
           2130969505
   };

   /**
    * Three entries. 16843126 also appears in j2.
    */
   public static final int[] attrIdsE1 = new int[]{
           16843126,
           16843465,
           2130969528
   };

   /**
    * A single entry, 2130969751.
    */
   public static final int[] attrIdsF1 = new int[]{
           2130969751
   };

   /**
    * 36 entries. They include the run 16843240 to 16843246. The skipped 16843239 is the first
    * entry of J1.
    */
   public static final int[] attrIdsG1 = new int[]{
           16842754,
           16842765,
           16842766,
           16842994,
           16843233,
           16843238,
           16843240,
           16843241,
           16843242,
           16843243,
           16843244,
           16843245,
           16843246,
           16843491,
           16844124,
           16844129,
           2130968628,
           2130968630,
           2130968978,
           2130968982,
           2130969044,
           2130969046,
           2130969157,
           2130969186,
           2130969191,
           2130969220,
           2130969251,
           2130969262,
           2130969526,
           2130969554,
           2130969647,
           2130969695,
           2130969716,
           2130969781,
           2130969930,
           2130970010
   };

   /**
    * Four entries, identical to I1. The two are still separate array objects.
    */
   public static final int[] attrIdsH1 = new int[]{
           16842994,
           16843049,
           16843050,
           2130968629
   };

   /**
    * Four entries, the same values as H1.
    */
   public static final int[] attrIdsI1 = new int[]{
           16842994,
           16843049,
           16843050,
           2130968629
   };

   /**
    * Three entries, starting with 16843239.
    */
   public static final int[] attrIdsJ1 = new int[]{
           16843239,
           2130969214,
           2130969527
   };

   /**
    * Four entries. The last two also appear in E0.
    */
   public static final int[] attrIdsK1 = new int[]{
           16843039,
           16843040,
           2130969420,
           2130969425
   };

   /**
    * 17 entries. They include the consecutive run 2130969572 to 2130969581 at positions 4 to 13.
    */
   public static final int[] attrIdsL1 = new int[]{
           2130968765,
           2130968988,
           2130969027,
           2130969032,
           2130969572,
           2130969573,
           2130969574,
           2130969575,
           2130969576,
           2130969577,
           2130969578,
           2130969579,
           2130969580,
           2130969581,
           2130969645,
           2130969789,
           2130969790
   };

   /**
    * 14 consecutive ids, 2130969585 to 2130969598. For example, 2130969590 sits at position 5.
    */
   public static final int[] attrIdsM1 = new int[]{
           2130969585,
           2130969586,
           2130969587,
           2130969588,
           2130969589,
           2130969590,
           2130969591,
           2130969592,
           2130969593,
           2130969594,
           2130969595,
           2130969596,
           2130969597,
           2130969598
   };

   /**
    * Ten entries, at positions 0 to 9.
    */
   public static final int[] attrIdsN1 = new int[]{
           2130968979,
           2130969159,
           2130969357,
           2130969358,
           2130969359,
           2130969360,
           2130969784,
           2130969785,
           2130969945,
           2130970000
   };

   /**
    * Five entries, all of which also appear in S.
    */
   public static final int[] attrIdsO1 = new int[]{
           16842972,
           16843551,
           2130969305,
           2130969498,
           2130970001
   };

   /**
    * A single entry, 2130969397, which is also N's middle entry.
    */
   public static final int[] attrIdsP1 = new int[]{
           2130969397
   };

   /**
    * Two entries, 2130969434 and 2130969992.
    */
   public static final int[] attrIdsQ1 = new int[]{
           2130969434,
           2130969992
   };

   /**
    * Two consecutive ids, 2130969612 and 2130969613.
    */
   public static final int[] attrIdsR1 = new int[]{
           2130969612,
           2130969613
   };

   /**
    * Two entries, 2130969530 and 2130969537.
    */
   public static final int[] attrIdsS1 = new int[]{
           2130969530,
           2130969537
   };

   /**
    * Twelve entries. It opens with 16842948 and includes the run 2130969098 to 2130969102.
    */
   public static final int[] attrIdsT1 = new int[]{
           16842948,
           16842987,
           16842993,
           2130969098,
           2130969099,
           2130969100,
           2130969101,
           2130969102,
           2130969265,
           2130969627,
           2130969723,
           2130969742
   };

   /**
    * Two entries, 2130968946 and 2130969786.
    */
   public static final int[] attrIdsU1 = new int[]{
           2130968946,
           2130969786
   };

   /**
    * A single entry, 2130969215.
    */
   public static final int[] attrIdsV1 = new int[]{
           2130969215
   };

   /**
    * A single entry, 2130968699, the id missing from C's run.
    */
   public static final int[] attrIdsW1 = new int[]{
           2130968699
   };

   /**
    * 13 entries. It shares 16842804, 16843087, 16843088, 2130968668 and 2130969174 with Y1.
    */
   public static final int[] attrIdsX1 = new int[]{
           16842804,
           16843087,
           16843088,
           2130968668,
           2130968974,
           2130968976,
           2130969034,
           2130969155,
           2130969174,
           2130969508,
           2130969764,
           2130969765,
           2130969929
   };

   /**
    * 29 entries. Seven are below the boundary.
    */
   public static final int[] attrIdsY1 = new int[]{
           16842804,
           16842970,
           16843039,
           16843087,
           16843088,
           16843296,
           16843364,
           2130968637,
           2130968638,
           2130968651,
           2130968658,
           2130968668,
           2130968817,
           2130968899,
           2130968975,
           2130969162,
           2130969166,
           2130969174,
           2130969195,
           2130969262,
           2130969607,
           2130969608,
           2130969638,
           2130969639,
           2130969640,
           2130969771,
           2130969780,
           2130969989,
           2130970002
   };

   /**
    * Seven entries, at positions 0 to 6.
    */
   public static final int[] attrIdsZ1 = new int[]{
           16842994,
           16843062,
           2130968623,
           2130969431,
           2130969644,
           2130969704,
           2130969987
   };

   /**
    * Ten entries, covering 2130968928 to 2130968938 except 2130968933, which appears in O0.
    */
   public static final int[] attrIdsa2 = new int[]{
           2130968928,
           2130968929,
           2130968930,
           2130968931,
           2130968932,
           2130968934,
           2130968935,
           2130968936,
           2130968937,
           2130968938
   };

   /**
    * Eleven entries. The first seven are the run 2130968916 to 2130968922.
    */
   public static final int[] attrIdsb2 = new int[]{
           2130968916,
           2130968917,
           2130968918,
           2130968919,
           2130968920,
           2130968921,
           2130968922,
           2130969661,
           2130969669,
           2130969764,
           2130969765
   };

   /**
    * Two entries, 2130969674 and 2130969685, both also present in d2.
    */
   public static final int[] attrIdsc2 = new int[]{
           2130969674,
           2130969685
   };

   /**
    * 20 entries, covering 2130969672 to 2130969693 except 2130969675 and 2130969686, which C1
    * holds.
    */
   public static final int[] attrIdsd2 = new int[]{
           2130969672,
           2130969673,
           2130969674,
           2130969676,
           2130969677,
           2130969678,
           2130969679,
           2130969680,
           2130969681,
           2130969682,
           2130969683,
           2130969684,
           2130969685,
           2130969687,
           2130969688,
           2130969689,
           2130969690,
           2130969691,
           2130969692,
           2130969693
   };

   /**
    * Eight entries. The first five match the first five of attrIdsC.
    */
   public static final int[] attrIdse2 = new int[]{
           16843039,
           16843040,
           16843840,
           2130968668,
           2130968694,
           2130968927,
           2130969661,
           2130969669
   };

   /**
    * Three entries, 2130968739, 2130968878 and 2130969634.
    */
   public static final int[] attrIdsf2 = new int[]{
           2130968739,
           2130968878,
           2130969634
   };

   /**
    * 30 entries. They end with 2130969970 to 2130969972, the last of which is also H0's last
    * entry.
    */
   public static final int[] attrIdsg2 = new int[]{
           16842766,
           16842788,
           16843078,
           16843486,
           16843487,
           2130969164,
           2130969165,
           2130969256,
           2130969257,
           2130969435,
           2130969903,
           2130969904,
           2130969905,
           2130969910,
           2130969911,
           2130969912,
           2130969916,
           2130969917,
           2130969918,
           2130969919,
           2130969920,
           2130969924,
           2130969925,
           2130969926,
           2130969963,
           2130969964,
           2130969965,
           2130969970,
           2130969971,
           2130969972
   };

   /**
    * Three consecutive ids, 2130969720 to 2130969722.
    */
   public static final int[] attrIdsh2 = new int[]{
           2130969720,
           2130969721,
           2130969722
   };

   /**
    * Ten entries. It includes 2130969034 and the pair 2130969661 and 2130969669.
    */
   public static final int[] attrIdsi2 = new int[]{
           16843039,
           2130968612,
           2130968641,
           2130968665,
           2130968668,
           2130968669,
           2130969034,
           2130969417,
           2130969661,
           2130969669
   };

   /**
    * Five entries. Four are below the boundary.
    */
   public static final int[] attrIdsj2 = new int[]{
           16842930,
           16843126,
           16843131,
           16843362,
           2130969568
   };

   /**
    * Four consecutive ids, 2130969555 to 2130969558.
    */
   public static final int[] attrIdsk2 = new int[]{
           2130969555,
           2130969556,
           2130969557,
           2130969558
   };

   /**
    * Three entries. The last two, 2130969642 and 2130969643, are consecutive.
    */
   public static final int[] attrIdsl2 = new int[]{
           2130969601,
           2130969642,
           2130969643
   };

   /**
    * Twelve entries. Nine are shared with n2, and 2130968810, 2130969104 and 2130969105 appear
    * only here.
    */
   public static final int[] attrIdsm2 = new int[]{
           2130968640,
           2130968810,
           2130969104,
           2130969105,
           2130969728,
           2130969729,
           2130969730,
           2130969731,
           2130969732,
           2130969733,
           2130969734,
           2130969831
   };

   /**
    * Twelve entries. It has 2130969103, 2130969560 and 2130969763 where m2 has its three unshared
    * ids, so positions 1 and 2 differ between the two arrays.
    */
   public static final int[] attrIdsn2 = new int[]{
           2130968640,
           2130969103,
           2130969560,
           2130969728,
           2130969729,
           2130969730,
           2130969731,
           2130969732,
           2130969733,
           2130969734,
           2130969763,
           2130969831
   };

   /**
    * Two entries. 2130968907 is also the first entry of H2.
    */
   public static final int[] attrIdso2 = new int[]{
           16842960,
           2130968907
   };

   /**
    * Six entries, the same values as attrIdsk, held in a separate array object.
    */
   public static final int[] attrIdsp2 = new int[]{
           16843036,
           16843156,
           16843157,
           16843158,
           16843532,
           16843533
   };

   /**
    * A single entry, 16843161.
    */
   public static final int[] attrIdsq2 = new int[]{
           16843161
   };

   /**
    * A single entry, 2130968977.
    */
   public static final int[] attrIdsr2 = new int[]{
           2130968977
   };

   /**
    * 14 entries. 16843074 also appears in attrIdss.
    */
   public static final int[] attrIdss2 = new int[]{
           16843044,
           16843045,
           16843074,
           2130969705,
           2130969735,
           2130969787,
           2130969788,
           2130969792,
           2130969913,
           2130969914,
           2130969915,
           2130969962,
           2130969974,
           2130969975
   };

   /**
    * A single entry, 2130969990, which also appears in T0 and W0.
    */
   public static final int[] attrIdst2 = new int[]{
           2130969990
   };

   /**
    * Ten entries, identical to v2. It is attrIdsH with four more ids in sorted position.
    */
   public static final int[] attrIdsu2 = new int[]{
           16843247,
           16843248,
           16843249,
           16843627,
           16843628,
           2130968992,
           2130969782,
           2130969783,
           2130969793,
           2130969794
   };

   /**
    * Ten entries, the same values as u2, held in a separate array object.
    */
   public static final int[] attrIdsv2 = new int[]{
           16843247,
           16843248,
           16843249,
           16843627,
           16843628,
           2130968992,
           2130969782,
           2130969783,
           2130969793,
           2130969794
   };

   /**
    * Three entries, all below the boundary.
    */
   public static final int[] attrIdsw2 = new int[]{
           16842754,
           16842994,
           16843087
   };

   /**
    * 27 entries. Combined with y they fill 2130969795 to 2130969830, except 2130969823 and
    * 2130969826.
    */
   public static final int[] attrIdsx2 = new int[]{
           2130969795,
           2130969797,
           2130969799,
           2130969800,
           2130969801,
           2130969802,
           2130969803,
           2130969804,
           2130969805,
           2130969806,
           2130969807,
           2130969808,
           2130969811,
           2130969812,
           2130969813,
           2130969814,
           2130969815,
           2130969816,
           2130969817,
           2130969818,
           2130969819,
           2130969820,
           2130969824,
           2130969825,
           2130969827,
           2130969829,
           2130969830
   };

   /**
    * 16 entries. The last four match the last four of attrIdsu.
    */
   public static final int[] attrIdsy2 = new int[]{
           16842901,
           16842902,
           16842903,
           16842904,
           16842906,
           16842907,
           16843105,
           16843106,
           16843107,
           16843108,
           16843692,
           16844165,
           2130969142,
           2130969152,
           2130969836,
           2130969891
   };

   /**
    * 14 entries. They share 16842901 to 16842903 and 16843105 to 16843108 with y2.
    */
   public static final int[] attrIdsz2 = new int[]{
           16842901,
           16842902,
           16842903,
           16843087,
           16843105,
           16843106,
           16843107,
           16843108,
           16843692,
           2130968705,
           2130968706,
           2130969882,
           2130969892,
           2130969893
   };

   /**
    * A single entry, 2130969886.
    */
   public static final int[] attrIdsA2 = new int[]{
           2130969886
   };

   /**
    * 74 entries at positions 0 to 73. They include the run 2130968715 to 2130968725, which is
    * eleven values at positions 7 to 17.
    */
   public static final int[] attrIdsB2 = new int[]{
           16842766,
           16842906,
           16843039,
           16843071,
           16843088,
           16843095,
           16843098,
           2130968715,
           2130968716,
           2130968717,
           2130968718,
           2130968719,
           2130968720,
           2130968721,
           2130968722,
           2130968723,
           2130968724,
           2130968725,
           2130968939,
           2130968940,
           2130968941,
           2130968942,
           2130968943,
           2130968944,
           2130968948,
           2130968949,
           2130969047,
           2130969048,
           2130969049,
           2130969050,
           2130969051,
           2130969052,
           2130969053,
           2130969054,
           2130969061,
           2130969062,
           2130969063,
           2130969064,
           2130969065,
           2130969066,
           2130969068,
           2130969069,
           2130969072,
           2130969168,
           2130969169,
           2130969170,
           2130969171,
           2130969177,
           2130969178,
           2130969179,
           2130969180,
           2130969542,
           2130969543,
           2130969544,
           2130969545,
           2130969546,
           2130969561,
           2130969562,
           2130969563,
           2130969582,
           2130969583,
           2130969584,
           2130969661,
           2130969669,
           2130969744,
           2130969745,
           2130969746,
           2130969747,
           2130969748,
           2130969749,
           2130969750,
           2130969777,
           2130969778,
           2130969779
   };

   /**
    * Three entries: 16842804, then the pair 2130969055 and 2130969056.
    */
   public static final int[] attrIdsC2 = new int[]{
           16842804,
           2130969055,
           2130969056
   };

   /**
    * 30 entries. They include 2130968910 to 2130968915, shared with attrIdsa, and the run
    * 2130969934 to 2130969939.
    */
   public static final int[] attrIdsD2 = new int[]{
           16842927,
           16843072,
           2130968733,
           2130968825,
           2130968826,
           2130968910,
           2130968911,
           2130968912,
           2130968913,
           2130968914,
           2130968915,
           2130969361,
           2130969363,
           2130969418,
           2130969427,
           2130969506,
           2130969507,
           2130969568,
           2130969772,
           2130969774,
           2130969775,
           2130969930,
           2130969934,
           2130969935,
           2130969936,
           2130969937,
           2130969938,
           2130969939,
           2130969941,
           2130969942
   };

   /**
    * Nine entries. Seven are below the boundary.
    */
   public static final int[] attrIdsE2 = new int[]{
           16842804,
           16842904,
           16842965,
           16842998,
           16843071,
           16843072,
           16843087,
           2130968668,
           2130969701
   };

   /**
    * Twelve entries: the run 16843552 to 16843560, then 16843770, 16843840 and 2130969976.
    */
   public static final int[] attrIdsF2 = new int[]{
           16843552,
           16843553,
           16843554,
           16843555,
           16843556,
           16843557,
           16843558,
           16843559,
           16843560,
           16843770,
           16843840,
           2130969976
   };

   /**
    * Eleven entries. They share 16842960, 2130969028, 2130969495, 2130969547 and 2130969977 with
    * O2.
    */
   public static final int[] attrIdsG2 = new int[]{
           16842960,
           2130968657,
           2130968903,
           2130968904,
           2130969028,
           2130969264,
           2130969495,
           2130969547,
           2130969743,
           2130969977,
           2130969979
   };

   /**
    * Five entries: 2130968907, then the run 2130969622 to 2130969625.
    */
   public static final int[] attrIdsH2 = new int[]{
           2130968907,
           2130969622,
           2130969623,
           2130969624,
           2130969625
   };

   /**
    * Five entries. The first, 16842752, is the smallest value in the file.
    */
   public static final int[] attrIdsI2 = new int[]{
           16842752,
           16842970,
           2130969532,
           2130969535,
           2130969901
   };

   /**
    * Three entries, all of which also appear in O0.
    */
   public static final int[] attrIdsJ2 = new int[]{
           16842964,
           2130968668,
           2130968669
   };

   /**
    * A single entry, 16842948, which is the first entry of S, T, W, X, E0 and T1.
    */
   public static final int[] attrIdsK2 = new int[]{
           16842948
   };

   /**
    * A single entry, 2130968831.
    */
   public static final int[] attrIdsL2 = new int[]{
           2130968831
   };

   /**
    * Three entries. The last two, 16842994 and 16842995, are consecutive.
    */
   public static final int[] attrIdsM2 = new int[]{
           16842960,
           16842994,
           16842995
   };

   /**
    * Three entries: 2130968770, then the pair 2130969947 and 2130969948.
    */
   public static final int[] attrIdsN2 = new int[]{
           2130968770,
           2130969947,
           2130969948
   };

   /**
    * 15 entries. After 16842960 come 2130968576 and 2130968577, the smallest values at or above
    * the boundary.
    */
   public static final int[] attrIdsO2 = new int[]{
           16842960,
           2130968576,
           2130968577,
           2130968811,
           2130969028,
           2130969196,
           2130969197,
           2130969495,
           2130969500,
           2130969524,
           2130969547,
           2130969652,
           2130969977,
           2130969986,
           2130969996
   };

   /**
    * A single entry, 2130968902, which also appears in T.
    */
   public static final int[] attrIdsP2 = new int[]{
           2130968902
   };

}
