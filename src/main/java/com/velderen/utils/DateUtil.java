/*
 * Converts between date strings, Date and Calendar with SimpleDateFormat in Locale.CHINA, and
 * checks whether a timestamp lies in the future. A ParseException is caught and becomes null from
 * parse and removeTime, or false from computeDate. DateToString catches every exception and
 * returns null.
 */
package com.velderen.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @Description: 日期操作工具类 DateUtil
 */
public class DateUtil {

	public static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	public static final String ORDER_TIME = "yyyy年MM月dd日";


	/**
	 * 创建一个格式化对象
	 * 
	 * @param parttern
	 * @return
	 * @throws RuntimeException
	 */
	private static SimpleDateFormat getDateFormat(String parttern) throws RuntimeException {
		return new SimpleDateFormat(parttern, Locale.CHINA);
	}

	public static SimpleDateFormat getSdf(String pattern){
		// A null pattern falls back to the shared yyyy-MM-dd SDF instance, and any other pattern
		// gets a new formatter.
		return pattern==null?SDF:new SimpleDateFormat(pattern, Locale.CHINA);
	}

	/**
	 * 将字符串转为日历
	 * @param stringDate
	 * @param pattern
	 * @return
	 */
	public static Calendar parse(String stringDate, String pattern) {

		// A ParseException discards the Calendar and returns null, so callers must null-check. For
		// example, parse("2020/08/12", null) fails against yyyy-MM-dd and returns null.
		Calendar calendar = null;
		try {
			calendar = Calendar.getInstance();
			calendar.setTime(getSdf(pattern).parse(stringDate));
		} catch (ParseException e) {
			e.printStackTrace();
			calendar = null;
		}
		return calendar;
	}

	/**
	 * 转换date为String
	 * 
	 * @param date
	 * @return
	 */
	public static String DateToString(Date date, String parttern) {

		String result = null;

		try {
			result = getDateFormat(parttern).format(date);
		} catch (Exception e) {
		}
		return result;
	}
	/**
	 * 去除时分秒
	 * @param date
	 * @return
	 */
	public static String removeTime(String date){
		String s = null;
		// Parsing and re-formatting with the same pattern keeps only the date. DateFormat.parse
		// reads from the start and ignores trailing text, so "2020-08-12 11:28:38" becomes
		// "2020-08-12".
		SimpleDateFormat  outputFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date newDate = outputFormat.parse(date);
			s = outputFormat.format(newDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return s;
	}

	public static void main(String[] args) {
		boolean result=computeDate("2020-08-12 11:28:38");
		System.out.println(result);
	}

	/**
	 * 比较时间大小，判断该时间是否晚于当前时间
	 * @param date
	 * @return
	 */
	public static boolean computeDate(String date){
		// Stays false for empty, unparseable or non-future input. The comparison uses the device
		// clock at call time.
		boolean result=false;
		//解析格式化后的时间获得data类型时间
		if (!TextUtils.isEmpty(date)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				Date asd=sdf.parse(date);
				long t1=asd.getTime();
				long nowtime=new Date().getTime();
				//传入时间减去当前时间后若结果>0，则传入时间晚于当前时间
				long t=t1-nowtime;
				if(t>0){
					result=true;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return result;
	}
}
