/*
 * Holds tracking codes for the job-search screens as public static String fields. The first part
 * holds numeric codes, each equal to the number in its field name; the last part holds event
 * names, each equal to its field name spelled out. No field is final, so any code can reassign one
 * at runtime.
 */
package com.android.quanzhi.module.track;

/**
 * 搜索职位相关的编码
 **/
public class SearchJobIds {
	/**
	 * 搜索职位_10001
	 **/
	public static String searchJobCode = "10001_searchjob";
	/**
	 * 未登录 10001
	 **/
	public static String code10001 = "10001";
	/**
	 * .未登录-历史搜索 10002
	 **/
	public static String code10002 = "10002";
	/**
	 * .未登录-搜索历史-任一历史记录 10003
	 **/
	public static String code10003 = "10003";
	/**
	 * 未登录-搜索历史-删除全部 10004
	 **/
	public static String code10004 = "10004";
	/**
	 * 未登录-搜索历史-关闭 10005
	 **/
	public static String code10005 = "10005";
	/**
	 * 未登录-无历史搜索 10006
	 **/
	public static String code10006 = "10006";
	/**
	 * .未登录-无历史搜索-关闭 10007
	 **/
	public static String code10007 = "10007";
	/**
	 * .未登录-手动输入 10008
	 **/
	public static String code10008 = "10008";
	/**
	 * .未登录-输入直达搜索结果页 10009
	 **/
	public static String code10009 = "10009";
	/**
	 * .未登录-输入有历史记录 10010
	 **/
	public static String code10010 = "10010";
	/**
	 * .未登录-输入有历史记录-任一历史记录 10011
	 **/
	public static String code10011 = "10011";
	/**
	 * .未登录-输入有历史记录-删除全部 10012
	 **/
	public static String code10012 = "10012";
	/**
	 * .未登录-输入有历史记录-关闭 10013
	 **/
	public static String code10013 = "10013";
	/**
	 * .未登录-输入无历史记录 10014
	 **/
	public static String code10014 = "10014";
	/**
	 * .未登录-输入无历史记录-关闭 10015
	 **/
	public static String code10015 = "10015";
	/**
	 * .未登录-输入无历史记录-显示第一页全部取值 10016
	 **/
	public static String code10016 = "10016";
	/***
	 * .未登录-输入无历史记录-显示第一页热门取值 10017
	 **/
	public static String code10017 = "10017";
	/**
	 * 10018 工作地点 十个城市
	 **/
	public static String code10018 = "10018";
	/**
	 * 10019 附近
	 **/
	public static String code10019 = "10019";
	/**
	 * 10020 北京
	 */
	public static String code10020 = "10020";
	/**
	 * 10021 上海
	 */
	public static String code10021 = "10021";
	/**
	 * 10022 广州
	 */
	public static String code10022 = "10022";
	/**
	 * 10023 深圳
	 */
	public static String code10023 = "10023";
	/**
	 * 10024 杭州
	 */
	public static String code10024 = "10024";
	/**
	 * 10025 成都
	 */
	public static String code10025 = "10025";
	/**
	 * 10026 南京
	 */
	public static String code10026 = "10026";
	/**
	 * 10027 武汉
	 */
	public static String code10027 = "10027";
	/**
	 * 10028 天津
	 */
	public static String code10028 = "10028";
	/**
	 * 10029 苏州
	 */
	public static String code10029 = "10029";
	/**
	 * 10030 其他城市
	 */
	public static String code10030 = "10030";
	/**
	 * 10031 行业
	 */
	public static String code10031 = "10031";
	/**
	 * .行业+IT互联网 10032
	 **/
	public static String code10032 = "10032";
	/**
	 * 10033 电子商务
	 */
	public static String code10033 = "10033";
	/**
	 * 10034 计算机软件
	 */
	public static String code10034 = "10034";
	/**
	 * 10035 计算机硬件/网络设备
	 */
	public static String code10035 = "10035";
	/**
	 * 10036 通信技术
	 */
	public static String code10036 = "10036";
	/**
	 * 10037 互联网/移动互联网
	 */
	public static String code10037 = "10037";
	/**
	 * 10038 行业+金融 10038
	 **/
	public static String code10038 = "10038";
	/**
	 * 10039 金融投资
	 */
	public static String code10039 = "10039";
	/**
	 * 10040 基金/证券/期货/信托
	 */
	public static String code10040 = "10040";
	/**
	 * 10041 金融租赁/拍卖典当
	 */
	public static String code10041 = "10041";
	/**
	 * 10042 银行
	 */
	public static String code10042 = "10042";
	/**
	 * 10043 保险
	 */
	public static String code10043 = "10043";
	/**
	 * 10044 行业+房地产/建筑 10044
	 **/
	public static String code10044 = "10044";
	/**
	 * 10045 房地产/中介服务
	 */
	public static String code10045 = "10045";
	/**
	 * 10046 建筑/建材/工程
	 */
	public static String code10046 = "10046";
	/**
	 * 10047 装潢/室内设计
	 */
	public static String code10047 = "10047";
	/**
	 * 10048 物业管理
	 */
	public static String code10048 = "10048";
	/**
	 * 10049 贸易消费 10049
	 **/
	public static String code10049 = "10049";
	/**
	 * .贸易消费+快速消费品 10050
	 **/
	public static String code10050 = "10050";
	/**
	 * 10051 贸易/进出口
	 */
	public static String code10051 = "10051";
	/**
	 * 10052 零售/批发
	 */
	public static String code10052 = "10052";
	/**
	 * 10053 批发
	 */
	public static String code10053 = "10053";
	/**
	 * 10054 服装/纺织品/皮革
	 */
	public static String code10054 = "10054";
	/**
	 * .贸易消费+耐用消费品 10055
	 **/
	public static String code10055 = "10055";
	/**
	 * 10056 汽车
	 */
	public static String code10056 = "10056";
	/**
	 * 10057 家电/数码/日用品
	 */
	public static String code10057 = "10057";
	/**
	 * 10058 医药
	 */
	public static String code10058 = "10058";
	/**
	 * 10059 仪器仪表
	 */
	public static String code10059 = "10059";
	/**
	 * 10060 行业+政府/非营利组织/房地产/建筑 10060
	 **/
	public static String code10060 = "10060";
	/**
	 * 10061 政府/公共事业/非营利组织
	 */
	public static String code10061 = "10061";
	/**
	 * 10062 政府/公共事业
	 */
	public static String code10062 = "10062";
	/**
	 * 10063 非营利组织
	 */
	public static String code10063 = "10063";
	/**
	 * 10064 航天/航空
	 */
	public static String code10064 = "10064";
	/**
	 * 10065 航天/航空研究
	 */
	public static String code10065 = "10065";
	/**
	 * .航天/航空生产 10066
	 **/
	public static String code10066 = "10066";
	/**
	 * 10067 专业服务（咨询、人力资源、财会）
	 */
	public static String code10067 = "10067";
	/**
	 * 10068 咨询/顾问/猎头/派遣
	 */
	public static String code10068 = "10068";
	/**
	 * 10069 会计师事务所/税务服务
	 */
	public static String code10069 = "10069";
	/**
	 * 10070 广告/公关/会展
	 */
	public static String code10070 = "10070";
	/**
	 * .专业服务（咨询、人力资源、财会）+多样化（媒体、出版、旅游、体育、娱乐和艺术） 10071
	 **/
	public static String code10071 = "10071";
	/**
	 * 10072 出版/印刷
	 */
	public static String code10072 = "10072";
	/**
	 * 10073 媒体服务
	 */
	public static String code10073 = "10073";
	/**
	 * 10074 媒体产业
	 */
	public static String code10074 = "10074";
	/**
	 * .多样化（媒体、出版、旅游、体育、娱乐和艺术） 10075
	 **/
	public static String code10075 = "10075";
	/**
	 * 10076 体育/娱乐/艺术/表演
	 */
	public static String code10076 = "10076";
	/**
	 * 10077 旅游/度假
	 */
	public static String code10077 = "10077";
	/**
	 * 10078 批发/零售+制造/加工 10078
	 **/
	public static String code10078 = "10078";
	/**
	 * 10079 批发/零售
	 */
	public static String code10079 = "10079";
	/**
	 * .制造/加工+学术/科研/公共服务 10080
	 **/
	public static String code10080 = "10080";
	/**
	 * 10081 制造/加工
	 */
	public static String code10081 = "10081";
	/**
	 * .学术/科研/公共服务 10082
	 **/
	public static String code10082 = "10082";
	/**
	 * 10083农/林/牧/渔 10083
	 **/
	public static String code10083 = "10083";
	/**
	 * 10084 教师+专车 10084
	 **/
	public static String code10084 = "10084";
	/**
	 * 10085教师
	 */
	public static String code10085 = "10085";
	/**
	 * 10086专车
	 */
	public static String code10086 = "10086";
	/**
	 * 10087 教育/培训/科研
	 */
	public static String code10087 = "10087";
	/**
	 * .学校/院校 10088
	 **/
	public static String code10088 = "10088";
	/**
	 * .培训/教育 10089
	 **/
	public static String code10089 = "10089";
	/**
	 * .不限：10090
	 **/
	public static String code10090 = "10090";
	/**
	 * 工作年限：不限，应届毕业生，1-3年，3-5年，5-10年，10年以上 10091 10092 10093 10094 10095 10096
	 **/
	public static String code10091 = "10091";
	/**
	 * Second value in the work-years list above code10091, so fresh graduates; the next four
	 * fields follow that list in order.
	 */
	public static String code10092 = "10092";
	/**
	 * The 1-3 years choice in that list.
	 */
	public static String code10093 = "10093";
	/**
	 * The 3-5 years choice in that list.
	 */
	public static String code10094 = "10094";
	/**
	 * The 5-10 years choice in that list.
	 */
	public static String code10095 = "10095";
	/**
	 * Over ten years, the last of the six work-years codes.
	 */
	public static String code10096 = "10096";
	/**
	 * 学历：10097 不限，10098 初中及以下，10099 中技/中专，10100 高中，10101
	 * 大专，10102 本科，10103 硕士，10104 博士
	 **/
	public static String code10097 = "10097";
	/**
	 * code10098 to code10104 follow the degree list above in order, from junior high or below up
	 * to doctorate, after the no-limit code10097.
	 */
	public static String code10098 = "10098";
	public static String code10099 = "10099";
	public static String code10100 = "10100";
	public static String code10101 = "10101";
	public static String code10102 = "10102";
	public static String code10103 = "10103";
	public static String code10104 = "10104";
	/**
	 * 城市列表 10105 北京 10106上海 10107广州 10108深圳 10109天津 10110苏州 10111重庆 10112杭州
	 * 10113南京 10114成都 10115长沙 10116西安 10117武汉 10118南宁 10119贵阳
	 **/
	public static String code10105 = "10105";
	/**
	 * code10106 to code10119 continue the fifteen-city list above in order, Shanghai through
	 * Guiyang. This range is separate from code10020 to code10029, which tag the ten cities of the
	 * work-place picker, and the two lists do not share one order.
	 */
	public static String code10106 = "10106";
	public static String code10107 = "10107";
	public static String code10108 = "10108";
	public static String code10109 = "10109";
	public static String code10110 = "10110";
	public static String code10111 = "10111";
	public static String code10112 = "10112";
	public static String code10113 = "10113";
	public static String code10114 = "10114";
	public static String code10115 = "10115";
	public static String code10116 = "10116";
	public static String code10117 = "10117";
	public static String code10118 = "10118";
	public static String code10119 = "10119";

	/**
	 * 行业 10120 IT互联网 10121 电子商务 10122 计算机软件 10123 计算机硬件/网络设备 10124 通信技术 10125
	 * 互联网/移动互联网 10126 金融(行业) 10127 金融投资 10128 基金/证券/期货/信托 10129 金融租赁/拍卖典当 10130 银行
	 * 10131保险 10132 房地产/建筑(行业)10133 房地产10134 建筑/建材/工程 10135 装潢/室内设计 10136 物业管理
	 * 10137贸易消费 10138 快速消费品 10139 贸易/进出口 10140 零售/批发 10141 批发 10142 服装/纺织品/皮革
	 * 10143 耐用消费品 10144 汽车 10145 家电/数码/日用品 10146 医药 10147 仪器仪表 10148
	 * 政府/非营利组织/房地产/建筑(行业) 10149 政府/公共事业/非营利组织 10150 政府/公共事业 10151 非营利组织 10152 航天/航空
	 * 10153 航天/航空研究 10154 航天/航空生产
	 **/
	public static String code10120 = "10120";
	/**
	 * Each code from code10120 to code10154 is 88 above the earlier industry code with the same
	 * name in this class, e.g. code10121 and code10033 both name e-commerce, and code10154 and
	 * code10066 both name aerospace production.
	 */
	public static String code10121 = "10121";
	public static String code10122 = "10122";
	public static String code10123 = "10123";
	public static String code10124 = "10124";
	public static String code10125 = "10125";
	/**
	 * Marked (行业) in the list above, like code10132 and code10148; it matches code10038, the
	 * finance entry of the earlier range.
	 */
	public static String code10126 = "10126";
	public static String code10127 = "10127";
	public static String code10128 = "10128";
	public static String code10129 = "10129";
	public static String code10130 = "10130";
	public static String code10131 = "10131";
	/**
	 * Matches code10044 in the earlier range, the real-estate and construction entry.
	 */
	public static String code10132 = "10132";
	/**
	 * The one pair whose names differ: this entry reads only 房地产, while code10045 adds 中介服务.
	 */
	public static String code10133 = "10133";
	public static String code10134 = "10134";
	public static String code10135 = "10135";
	public static String code10136 = "10136";
	/**
	 * With code10138 and code10143 it mirrors code10049, code10050 and code10055, the trade and
	 * consumer entries of the earlier range.
	 */
	public static String code10137 = "10137";
	public static String code10138 = "10138";
	public static String code10139 = "10139";
	public static String code10140 = "10140";
	public static String code10141 = "10141";
	public static String code10142 = "10142";
	public static String code10143 = "10143";
	public static String code10144 = "10144";
	public static String code10145 = "10145";
	public static String code10146 = "10146";
	public static String code10147 = "10147";
	/**
	 * Marked (行业) in the list above; matches code10060 in the earlier range.
	 */
	public static String code10148 = "10148";
	public static String code10149 = "10149";
	public static String code10150 = "10150";
	public static String code10151 = "10151";
	/**
	 * Aerospace entry; code10153 and code10154 after it are the research and production codes, as
	 * code10065 and code10066 are for code10064.
	 */
	public static String code10152 = "10152";
	public static String code10153 = "10153";
	public static String code10154 = "10154";

	/**
	 * 简历编辑、搜索、地图及职位详情的事件编码
	 **/
	public static String EVENT_ADD_WORK_EXPERIENCE = "EVENT_ADD_WORK_EXPERIENCE";
	/**
	 * From here on each value is the field's own name as a string, unlike the numeric codes above,
	 * so comparing against these values means comparing against the names.
	 */
	public static String EVENT_BIRTHDAY = "EVENT_BIRTHDAY";
	public static String EVENT_CURRENT_INDUSTRY = "EVENT_CURRENT_INDUSTRY";
	public static String EVENT_CURRENT_PROFESSION = "EVENT_CURRENT_PROFESSION";
	public static String EVENT_GENDER = "EVENT_GENDER";
	public static String EVENT_JOB = "EVENT_JOB";
	public static String EVENT_JOB_DATE = "EVENT_JOB_DATE";
	public static String EVENT_JOB_STATUS = "EVENT_JOB_STATUS";
	public static String EVENT_JOB_TRADE = "EVENT_JOB_TRADE";
	public static String EVENT_JOB_TYPE = "EVENT_JOB_TYPE";
	public static String EVENT_LIVE_PLACE = "EVENT_LIVE_PLACE";
	public static String EVENT_SELECT_COMPANY_INDUSTRY = "EVENT_SELECT_COMPANY_INDUSTRY";
	public static String EVENT_TOP_EDUCATION = "EVENT_TOP_EDUCATION";
	public static String EVENT_UPLOAD_PHOTO = "EVENT_UPLOAD_PHOTO";
	/**
	 * EVENT_WORK_PLACE and WORK_PLACE are two separate fields with different values.
	 */
	public static String EVENT_WORK_PLACE = "EVENT_WORK_PLACE";
	public static String EVENT_WORK_TIME = "EVENT_WORK_TIME";
	/**
	 * INDUSTRY, KEYWORD, PROFESSION, SEARCH and WORK_PLACE carry no EVENT_ prefix in either name
	 * or value.
	 */
	public static String INDUSTRY = "INDUSTRY";
	public static String KEYWORD = "KEYWORD";
	/**
	 * The four MAP_ codes share one prefix, which groups them when sorted by value.
	 */
	public static String MAP_MARKER_CLICK = "MAP_MARKER_CLICK";
	public static String MAP_NEXT_PAGE = "MAP_NEXT_PAGE";
	public static String MAP_POPUP_CLICK = "MAP_POPUP_CLICK";
	public static String MAP_PREV_PAGE = "MAP_PREV_PAGE";
	public static String PROFESSION = "PROFESSION";
	public static String SEARCH = "SEARCH";
	public static String WORK_PLACE = "WORK_PLACE";
	/**
	 * From here the names are camelCase, and each value keeps exactly the same spelling as its
	 * field.
	 */
	public static String addEducationClick = "addEducationClick";
	public static String allJobsTabCode = "allJobsTabCode";
	public static String applyCode = "applyCode";
	public static String companyTabCode = "companyTabCode";
	public static String favoriteCode = "favoriteCode";
	public static String jobDetailTabCode = "jobDetailTabCode";
	public static String jobListItemClick = "jobListItemClick";
	public static String lastJobCode = "lastJobCode";
	public static String loginDialogCancel = "loginDialogCancel";
	public static String nextJobCode = "nextJobCode";
	public static String sendEmailCode = "sendEmailCode";
	public static String shareCode = "shareCode";

}
