/*
 * Keeps a local SQLite copy of car brands, categories and models, plus province and city lists, in
 * tables this helper never creates. replaceAll takes in new rows in two stages inside one outer
 * transaction: it first deletes every stored row whose code matches an incoming one, then inserts
 * the incoming rows. Each reader method runs one or more SELECTs and copies cursor columns into
 * beans or a map. When nothing matches, a reader returns an empty collection rather than null.
 * Each public method locks the helper, opens the database, and closes it in finally, so calls need
 * no particular order and share no open connection.
 */
package com.solteto.juyouche.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.solteto.juyouche.Constants;
import com.solteto.juyouche.bean.CodeNameBean;
import com.solteto.juyouche.bean.DBBrandBean;
import com.solteto.juyouche.bean.DBCategoryBean;
import com.solteto.juyouche.bean.DBModelBean;
import com.solteto.juyouche.bean.FilterBrandBean;
import com.solteto.juyouche.bean.FilterCategoryBean;
import com.solteto.juyouche.bean.FilterModelBean;
import com.solteto.juyouche.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 品牌、车系、车型及省市数据的本地数据库
 */
public class CarDbHelper extends SQLiteOpenHelper
{ 

	/**
	 * Passing null as the factory gives default cursors. Name and version come from Constants, so
	 * raising DB_VERSION leads SQLiteOpenHelper to call the empty onUpgrade below.
	 */
	public CarDbHelper(Context context)
	{
		super(context, Constants.DB_NAME, null, Constants.DB_VERSION);
	}

	// 更新下品牌数据库
	public boolean replaceAll(ArrayList<DBBrandBean> brands, ArrayList<DBCategoryBean> categories, ArrayList<DBModelBean> models)
	{
		// Deleting by code before inserting makes each incoming code replace its old row, while
		// rows whose codes appear in none of the lists stay untouched. For example, with brand
		// codes 5 and 9 stored and a brands list holding only 9, row 5 stays and row 9 is
		// rewritten. Empty lists delete and insert nothing, and the method still returns true.
		synchronized (this)
		{
			// The six steps are nested in one transaction, so a failure after the deletes rolls
			// them back with the inserts, and the method returns false.
			SQLiteDatabase db = this.getWritableDatabase();
			try
			{
				db.beginTransaction(); // the outer transaction, ended in finally
				db.beginTransaction();
				// Codes are ints concatenated straight into the SQL. A null list throws
				// NullPointerException here, which the catch absorbs, so the method returns false.
				for (int i = 0; i < brands.size(); i++)
				{
					int code = brands.get(i).getCode();
					String sql_brand = "delete from " + Constants.TB_BRAND + " where code = " + code + ";";
					db.execSQL(sql_brand);
				}
				db.setTransactionSuccessful();
				db.endTransaction();

				db.beginTransaction();
				for (int i = 0; i < categories.size(); i++)
				{
					int code = categories.get(i).getCode();
					String sql_category = "delete from " + Constants.TB_CATEGORY + " where code = " + code + ";";
					db.execSQL(sql_category);
				}
				db.setTransactionSuccessful();
				db.endTransaction();

				db.beginTransaction();
				for (int i = 0; i < models.size(); i++)
				{
					int code = models.get(i).getCode();
					String sql_model = "delete from " + Constants.TB_MODEL + " where code = " + code + ";";
					db.execSQL(sql_model);
				}
				db.setTransactionSuccessful();
				db.endTransaction();

				// 批量新增
				String insert_brand_sql = "insert into " + Constants.TB_BRAND + "(code,name,aleph,create_time,update_time,if_delete,logo) values(?,?,?,?,?,?,?)";
				// The one compiled statement is rebound for every bean, and all seven parameters
				// are bound each pass, so no value carries over from the previous row. bindString
				// throws IllegalArgumentException on a null string, so a bean with a null name,
				// aleph, time or logo aborts the whole replacement and rolls back every delete.
				SQLiteStatement statement = db.compileStatement(insert_brand_sql);
				db.beginTransaction();
				for (DBBrandBean bb : brands)
				{
					statement.bindLong(1, bb.getCode());
					statement.bindString(2, bb.getName());
					statement.bindString(3, bb.getAleph());
					statement.bindString(4, bb.getCreatetime());
					statement.bindString(5, bb.getUpdatetime());
					statement.bindLong(6, bb.getIfdelete());
					statement.bindString(7, bb.getLogo());
					statement.executeInsert();
				}
				db.setTransactionSuccessful();
				db.endTransaction();
				LogUtils.debug("insert TB_BRAND over");

				String insert_category_sql = "insert into " + Constants.TB_CATEGORY + "(code,name,parent_code,group_name,create_time,update_time,if_delete) values(?,?,?,?,?,?,?)";
				SQLiteStatement statement2 = db.compileStatement(insert_category_sql);
				db.beginTransaction();
				for (DBCategoryBean bb : categories)
				{
					statement2.bindLong(1, bb.getCode());
					statement2.bindString(2, bb.getName());
					statement2.bindLong(3, bb.getParentcode());
					statement2.bindString(4, bb.getGroupname());
					statement2.bindString(5, bb.getCreatetime());
					statement2.bindString(6, bb.getUpdatetime());
					statement2.bindLong(7, bb.getIfdelete());
					statement2.executeInsert();
				}
				db.setTransactionSuccessful();
				db.endTransaction();
				LogUtils.debug("insert TB_CATEGORY over");

				String insert_model_sql = "insert into " + Constants.TB_MODEL + "(code,name,parent_code,year,car_type,create_time,update_time,if_delete) values(?,?,?,?,?,?,?,?)";
				// Year and car type are bound as longs, matching the getInt reads in
				// getFilterModels.
				SQLiteStatement statement3 = db.compileStatement(insert_model_sql);
				db.beginTransaction();
				for (DBModelBean bb : models)
				{
					statement3.bindLong(1, bb.getCode());
					statement3.bindString(2, bb.getName());
					statement3.bindLong(3, bb.getParentcode());
					statement3.bindLong(4, bb.getYear());
					statement3.bindLong(5, bb.getCartype());
					statement3.bindString(6, bb.getCreatetime());
					statement3.bindString(7, bb.getUpdatetime());
					statement3.bindLong(8, bb.getIfdelete());
					statement3.executeInsert();
				}
				db.setTransactionSuccessful();
				db.endTransaction();
				LogUtils.debug("insert TB_MODEL over");
				// Marks the outer transaction successful, but the commit itself happens when the
				// finally loop ends it. Because each inner block also called
				// setTransactionSuccessful, that end commits all six steps together before true
				// reaches the caller.
				db.setTransactionSuccessful();
				return true;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (db != null)
				{
					// Transactions that an exception left open end here, rolled back, before the
					// database is closed after every call. Every method holds the lock on this
					// helper, so no method can close the connection while another is using it.
					while (db.inTransaction())
					{
						db.endTransaction();
					}
					db.close();
				}
			}
			// Reached only through the catch, after finally has rolled everything back.
			return false;
		}
	}

	// 查询所有省
	public ArrayList<CodeNameBean> getProvinces()
	{
		synchronized (this)
		{
			Cursor cursor = null;
			ArrayList<CodeNameBean> list = new ArrayList<CodeNameBean>();
			// Every call closes the database in finally, so this opens it afresh each time.
			SQLiteDatabase db = this.getReadableDatabase();
			try
			{
				// Reads are wrapped in a transaction too. If a query throws, finally ends it.
				db.beginTransaction();
				String select_brand_sql = "select * from " + Constants.TB_PROVINCE + " order by aleph";
				cursor = db.rawQuery(select_brand_sql, null);
				// With zero rows the loop is skipped and an empty list is returned.
				if (cursor != null && cursor.getCount() > 0)
				{
					while (cursor.moveToNext())
					{
						CodeNameBean bb = new CodeNameBean();
						// getColumnIndex returns -1 for a missing column, which makes getInt
						// throw. The catch then lets the method return the rows already added, so
						// a partial list is possible.
						bb.setCode(cursor.getInt(cursor.getColumnIndex("code")));
						bb.setName(cursor.getString(cursor.getColumnIndex("name")));
						bb.setAleph(cursor.getString(cursor.getColumnIndex("aleph")));
						list.add(bb);
					}
				}
				db.setTransactionSuccessful();
				db.endTransaction();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (cursor != null)
				{
					cursor.close();
				}
				if (db != null)
				{
					while (db.inTransaction())
					{
						db.endTransaction();
					}
					db.close();
				}
			}
			return list;
		}
	}

	// 查询省下属的城市
	public ArrayList<CodeNameBean> getCities(int parentCode)
	{
		synchronized (this)
		{
			Cursor cursor = null;
			ArrayList<CodeNameBean> list = new ArrayList<CodeNameBean>();
			SQLiteDatabase db = this.getReadableDatabase();
			try
			{
				db.beginTransaction();
				// There is no ORDER BY, so cities come back in SQLite's scan order. An unknown
				// parentCode gives an empty list.
				String select_brand_sql = "select * from " + Constants.TB_CITY + " where parent_code = " + parentCode;
				cursor = db.rawQuery(select_brand_sql, null);
				if (cursor != null && cursor.getCount() > 0)
				{
					while (cursor.moveToNext())
					{
						CodeNameBean bb = new CodeNameBean();
						bb.setCode(cursor.getInt(cursor.getColumnIndex("code")));
						bb.setName(cursor.getString(cursor.getColumnIndex("name")));
						list.add(bb);
					}
				}
				db.setTransactionSuccessful();
				db.endTransaction();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (cursor != null)
				{
					cursor.close();
				}
				if (db != null)
				{
					while (db.inTransaction())
					{
						db.endTransaction();
					}
					db.close();
				}
			}
			return list;
		}
	}

	// 查询品牌
	public ArrayList<FilterBrandBean> getFilterBrands()
	{
		synchronized (this)
		{
			Cursor cursor = null;
			ArrayList<FilterBrandBean> list = new ArrayList<FilterBrandBean>();
			SQLiteDatabase db = this.getReadableDatabase();
			try
			{
				db.beginTransaction();
				// Rows with if_delete other than 0 are left out. A brand inserted by replaceAll
				// with a nonzero flag therefore stays in the table but never appears in this list.
				String select_brand_sql = "select * from " + Constants.TB_BRAND + " where if_delete = 0" + " order by aleph";
				cursor = db.rawQuery(select_brand_sql, null);
				if (cursor != null && cursor.getCount() > 0)
				{
					while (cursor.moveToNext())
					{
						FilterBrandBean bb = new FilterBrandBean();
						bb.setCode(cursor.getInt(cursor.getColumnIndex("code")));
						bb.setName(cursor.getString(cursor.getColumnIndex("name")));
						bb.setAleph(cursor.getString(cursor.getColumnIndex("aleph")));
						bb.setLogo(cursor.getString(cursor.getColumnIndex("logo")));
						list.add(bb);
					}
				}
				db.setTransactionSuccessful();
				db.endTransaction();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (cursor != null)
				{
					cursor.close();
				}
				if (db != null)
				{
					while (db.inTransaction())
					{
						db.endTransaction();
					}
					db.close();
				}
			}
			return list;
		}
	}

	// 查询品牌类别
	public ArrayList<FilterCategoryBean> getFilterCategories(int parentCode)
	{
		synchronized (this)
		{
			Cursor cursor = null;
			ArrayList<FilterCategoryBean> list = new ArrayList<FilterCategoryBean>();
			SQLiteDatabase db = this.getReadableDatabase();
			try
			{
				db.beginTransaction();
				// Uses the same if_delete filter, narrowed to one parent code. Sorting by
				// group_name puts rows that share a group next to each other.
				String select_category_sql = "select * from " + Constants.TB_CATEGORY + " where if_delete = 0 and parent_code = " + parentCode + " order by group_name";
				cursor = db.rawQuery(select_category_sql, null);
				if (cursor != null && cursor.getCount() > 0)
				{
					while (cursor.moveToNext())
					{
						FilterCategoryBean cc = new FilterCategoryBean();
						cc.setCode(cursor.getInt(cursor.getColumnIndex("code")));
						cc.setName(cursor.getString(cursor.getColumnIndex("name")));
						cc.setGroupName(cursor.getString(cursor.getColumnIndex("group_name")));
						cc.setParentCode(cursor.getInt(cursor.getColumnIndex("parent_code")));
						list.add(cc);
					}
				}
				db.setTransactionSuccessful();
				db.endTransaction();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (cursor != null)
				{
					cursor.close();
				}
				if (db != null)
				{
					while (db.inTransaction())
					{
						db.endTransaction();
					}
					db.close();
				}
			}
			return list;
		}
	}

	// 查询汽车型号
	public ArrayList<FilterModelBean> getFilterModels(int parentCode)
	{
		synchronized (this)
		{
			Cursor cursor = null;
			ArrayList<FilterModelBean> list = new ArrayList<FilterModelBean>();
			SQLiteDatabase db = this.getReadableDatabase();
			try
			{
				db.beginTransaction();
				// Unlike the category query, this one has no ORDER BY, so models come back in scan
				// order.
				String select_model_sql = "select * from " + Constants.TB_MODEL + " where if_delete = 0 and parent_code = " + parentCode;
				cursor = db.rawQuery(select_model_sql, null);
				if (cursor != null && cursor.getCount() > 0)
				{
					while (cursor.moveToNext())
					{
						FilterModelBean mb = new FilterModelBean();
						mb.setCode(cursor.getInt(cursor.getColumnIndex("code")));
						mb.setName(cursor.getString(cursor.getColumnIndex("name")));
						mb.setParentCode(cursor.getInt(cursor.getColumnIndex("parent_code")));
						mb.setYear(cursor.getInt(cursor.getColumnIndex("year")));
						mb.setCarType(cursor.getInt(cursor.getColumnIndex("car_type")));
						list.add(mb);
					}
				}
				db.setTransactionSuccessful();
				db.endTransaction();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (cursor != null)
				{
					cursor.close();
				}
				if (db != null)
				{
					while (db.inTransaction())
					{
						db.endTransaction();
					}
					db.close();
				}
			}
			return list;
		}
	}

	// 获取定位下来的省，市的编码
	public HashMap<String, Integer> getLocationCodes(String fullName, String cityName)
	{
		synchronized (this)
		{
			Cursor cursor = null;
			HashMap<String, Integer> map = new HashMap<String, Integer>();
			SQLiteDatabase db = this.getReadableDatabase();
			try
			{
				db.beginTransaction();
				String select_code_sql_province = "select code from " + Constants.TB_PROVINCE + " where name like ?";
				// Only the first two characters of fullName are matched, anywhere in a province
				// name: for fullName "ABCD" the pattern is "%AB%". A fullName shorter than two
				// characters throws StringIndexOutOfBoundsException, and a null one throws
				// NullPointerException. Both are caught, and the map comes back empty.
				cursor = db.rawQuery(select_code_sql_province, new String[] { "%" + fullName.substring(0, 2) + "%" });
				if (cursor != null && cursor.getCount() > 0)
				{
					// With several matches only the first returned row is kept, and the query has
					// no ORDER BY to decide which one that is.
					cursor.moveToFirst();
					map.put("location_province_code", cursor.getInt(cursor.getColumnIndex("code")));
					// Closed and nulled here so that finally does not close it a second time after
					// the variable is reused for the city query.
					cursor.close();
					cursor = null;
				}
				String select_code_sql_city = "select code from " + Constants.TB_CITY + " where name like ?";
				// The city is matched by name alone, not within the province found above, using
				// the full cityName as the pattern. Without a match, "location_city_code" is
				// absent from the map, so callers must check for missing keys.
				cursor = db.rawQuery(select_code_sql_city, new String[] { "%" + cityName + "%" });
				if (cursor != null && cursor.getCount() > 0)
				{
					cursor.moveToFirst();
					map.put("location_city_code", cursor.getInt(cursor.getColumnIndex("code")));
				}

				db.setTransactionSuccessful();
				db.endTransaction();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (cursor != null)
				{
					cursor.close();
				}
				if (db != null)
				{
					while (db.inTransaction())
					{
						db.endTransaction();
					}
					db.close();
				}
			}
			return map;
		}
	}

	// 获取品牌，车系，车型的最后更新时间
	public HashMap<String, String> getLastUpdateTimes()
	{
		synchronized (this)
		{
			Cursor c1 = null;
			Cursor c2 = null;
			Cursor c3 = null;
			HashMap<String, String> map = new HashMap<String, String>();
			SQLiteDatabase db = this.getReadableDatabase();
			try
			{
				db.beginTransaction();
				// Descending order with limit 1 returns at most one row, so the while loop runs
				// once at most. The ordering follows SQLite's comparison of the stored update_time
				// values.
				String update_times_sql = "select update_time from " + Constants.TB_BRAND + " order by update_time desc limit 1";
				c1 = db.rawQuery(update_times_sql, null);
				if (c1 != null && c1.getCount() > 0)
				{
					while (c1.moveToNext())
					{
						String time = c1.getString(c1.getColumnIndex("update_time"));
						// An empty string leaves the key out, just as an empty table does, so
						// callers see no "brandlastmaxtime" in either case.
						if (!"".equals(time))
						{
							map.put("brandlastmaxtime", time);
						}
					}
				}

				String update_times_sql2 = "select update_time from " + Constants.TB_CATEGORY + " order by update_time desc limit 1";
				c2 = db.rawQuery(update_times_sql2, null);
				if (c2 != null && c2.getCount() > 0)
				{
					while (c2.moveToNext())
					{
						String time = c2.getString(c2.getColumnIndex("update_time"));
						if (!"".equals(time))
						{
							map.put("categorylastmaxtime", time);
						}
					}
				}

				String update_times_sql3 = "select update_time from " + Constants.TB_MODEL + " order by update_time desc limit 1";
				c3 = db.rawQuery(update_times_sql3, null);
				if (c3 != null && c3.getCount() > 0)
				{
					while (c3.moveToNext())
					{
						String time = c3.getString(c3.getColumnIndex("update_time"));
						if (!"".equals(time))
						{
							map.put("modellastmaxtime", time);
						}
					}
				}

				db.setTransactionSuccessful();
				db.endTransaction();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				// The three cursors are closed independently, so an exception after the first
				// query still closes whichever cursors were opened.
				if (c1 != null)
				{
					c1.close();
				}
				if (c2 != null)
				{
					c2.close();
				}
				if (c3 != null)
				{
					c3.close();
				}
				if (db != null)
				{
					while (db.inTransaction())
					{
						db.endTransaction();
					}
					db.close();
				}
			}
			return map;
		}
	}

	/**
	 * No tables are created here, so the brand, category, model, province and city tables must
	 * already exist in the database named by Constants.DB_NAME.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
	}

	/**
	 * The body is empty, so raising DB_VERSION changes the stored version number but leaves every
	 * table and row as it was.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
