/*
 * Reads lookup rows from com_t_param through the database MyApplication holds. Each name lookup
 * builds a base SELECT filtered by type and appends a VALUE=? bind, returning the PARAMETER_NAME
 * of the first match. queryCities maps every row of a caller-supplied query into City objects.
 */
package com.symelix.app.p2p.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.City;

import java.util.ArrayList;

/**
 * 表 参数 的DAO
 */
public class ParamDao {
	private SQLiteDatabase database;

	public ParamDao() {
		// Taken once at construction and reused for every query.
		this.database = MyApplication.getInstance().getDatabase();
	}

	/**
	 * sql must already end in a WHERE clause, because " and VALUE=?" is appended with value bound
	 * as the argument; returns null when no row matches.
	 */
	public String queryParamValue(String sql, String value) {
		StringBuilder strBuilder = new StringBuilder(sql);
		strBuilder.append(" and ").append("VALUE=").append("?");
		Cursor cursor = database.rawQuery(strBuilder.toString(), new String[] { value });
		String value_name = null;
		if (cursor.moveToFirst()) {
			value_name = cursor.getString(cursor.getColumnIndex("PARAMETER_NAME"));
		}
		cursor.close();
		return value_name;

	}

	public ArrayList<City> queryCities(String sql) {
		ArrayList<City> citys = new ArrayList<City>();
		// Runs the caller's SQL with no bind arguments and returns an empty list for no rows; the
		// query must return every column read below.
		Cursor cursor = database.rawQuery(sql, new String[] {});
		while (cursor.moveToNext()) {
			City city = new City();
			city.setId(cursor.getString(cursor.getColumnIndex("ID")));
			city.setCreate_date(cursor.getString(cursor.getColumnIndex("CREATE_DATE")));
			city.setCreate_suer_id(cursor.getString(cursor.getColumnIndex("CREATE_USER_ID")));
			city.setIs_edit(cursor.getString(cursor.getColumnIndex("IS_EDIT")));
			city.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));
			city.setParameter_name(cursor.getString(cursor.getColumnIndex("PARAMETER_NAME")));
			city.setParent_id(cursor.getString(cursor.getColumnIndex("PARENT_ID")));
			city.setSort(cursor.getString(cursor.getColumnIndex("SORT")));
			city.setType(cursor.getString(cursor.getColumnIndex("TYPE")));
			city.setType_name(cursor.getString(cursor.getColumnIndex("TYPE_NAME")));
			city.setUpdate_date(cursor.getString(cursor.getColumnIndex("UPDATE_DATE")));
			city.setUpdate_user_id(cursor.getString(cursor.getColumnIndex("UPDATE_USER_ID")));
			city.setValue(cursor.getString(cursor.getColumnIndex("VALUE")));
			city.setVersion(cursor.getString(cursor.getColumnIndex("VERSION")));
			citys.add(city);
		}

		cursor.close();
		return citys;
	}

	public String getBankName(String id) {
		// Only rows with STATUS '1' are searched.
		String sql = "select * from com_t_param t where t.type_name ='银行名称' and STATUS='1'";

		return queryParamValue(sql, id);
	}

	public String getProvinceName(String id) {
		String sql;
		sql = "select * from com_t_param t where t.type='province'";
		return queryParamValue(sql, id);
	}

	public String getCityName(String id) {
		String sql;
		sql = "select * from com_t_param t where t.type='city' ";
		return queryParamValue(sql, id);
	}

}
