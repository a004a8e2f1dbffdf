/*
 * Stores the push SDK's records in a local SQLite database, one table for each of six record
 * classes, behind a single shared instance that getInstance creates on first use. The public
 * methods use their T argument mostly as a type tag: an instanceof chain picks the table and the
 * column mapping, and only save reads the argument's field values. save turns a record into
 * ContentValues, storing some parts as JSON text and the access list through CipherUtils.encrypt.
 * query and queryAll rebuild records from rows with the help of parseAccessInfo and
 * cursorToMessage. Most failures are logged and swallowed, so callers get null, zero or an empty
 * list instead of an exception.
 */
package com.dortefen.wbpush.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.b.CipherUtils;
import com.dortefen.wbpush.g.ParameterManager;
import com.dortefen.wbpush.json.JsonConverter;
import com.dortefen.wbpush.parameter.bean.AliveReportParameter;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.DeviceResponseInfo;
import com.dortefen.wbpush.parameter.bean.HistoryMessage;
import com.dortefen.wbpush.parameter.bean.MessageInfo;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;
import com.dortefen.wbpush.parameter.bean.TokenParameter;
import com.dortefen.wbpush.parameter.bean.UnCallBackMessage;
import com.dortefen.wbpush.parameter.bean.UserInfo;
import com.dortefen.wbpush.util.PushUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * T has no bound. A T that matches none of the six record classes makes save, delete, deleteWhere
 * and deleteBeforeTime do nothing, and makes query and queryAll return null.
 */
public class PushDbOperator<T> {
	
	/**
	 * Built once in the constructor. Every method, including the read-only ones, asks it for the
	 * writable database.
	 */
	private DBOpenHelper dbHelper;//数据库帮助类
	/**
	 * Holds the only instance, set by getInstance on its first call with a non-null context.
	 */
	private static PushDbOperator instance = null;//自身单例
	
	private static String tokenTable = "TokenParameter";//保存token的表
	private static String aliveTable = "AliveReportParameter";//保存alive的未上传的表
	private static String unCallBackTable = "UnCallBackMessage";//保存透传或者MESSAGE消息
	private static String deviceResponseTable = "DeviceResponseInfo";//保存设备信息
	private static String historyTable = "HistoryMessage";//保存历史消息
	/**
	 * Holds ArriveReportParameter records. Unlike the other tables, its name differs from the
	 * class that selects it.
	 */
	private static String unReportTable = "UnReportMessage";//保存未上报的消息到达记录
	
	/**
	 * releaseMode chooses the database file, so release builds and test builds keep their data in
	 * separate files.
	 */
	private PushDbOperator(Context context) {
		if(PushUtils.releaseMode){
			dbHelper = new DBOpenHelper(context, "WBPush.db");
		}else{
			dbHelper = new DBOpenHelper(context, "TEST_WBPush.db");
		}
	}
	
	/**
	 * The method is synchronized so that two threads cannot both see a null instance and each
	 * build a helper. Once the instance exists, the context passed on later calls is ignored. A
	 * null context returns null even when an instance already exists, so callers must check the
	 * result.
	 */
	public synchronized static PushDbOperator getInstance(Context context){
		if(context == null){
			PushUtils.logDebug("DBOperater", "getInstance context is null");
			return null;
		}else if (instance == null) {
			instance = new PushDbOperator(context);
		}
		return instance;
	}
	
	/**
	 * 保存对应的实体类，根据泛型的不同进行分支判断
	 */
	public void save(T t){
		// The whole body is wrapped in one try, so a failure in any branch is logged and the
		// record is dropped without telling the caller.
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			ContentValues content = new ContentValues();
			if (t instanceof TokenParameter) {
				TokenParameter tokenParameter = (TokenParameter) t;
				content.put("appid", tokenParameter.appid);
				content.put("version", tokenParameter.version);
				content.put("devid", tokenParameter.devid);
				// Only tokens whose type passes ParameterManager.isSupportedPlatform are kept, and
				// a null token becomes an empty string. For example, a three-entry token_list with
				// one unsupported type is stored as a JSON array of two objects.
				JSONArray arrays = new JSONArray();
				for(int i=0; i<tokenParameter.token_list.size(); i++){
					JSONObject jsonObject = new JSONObject();
					TokenParameter.TokenInfo tokenInfo = tokenParameter.token_list.get(i);
					if(ParameterManager.isSupportedPlatform(tokenInfo.type)){
						jsonObject.put("type", tokenInfo.type);
						jsonObject.put("token", tokenInfo.token == null ? "" : tokenInfo.token);
						arrays.put(jsonObject);
					}
				}
				// The filtered tokens go into one text column as a JSON array string, which query
				// hands back as a string to the TokenParameter constructor.
				content.put("tokens", arrays.toString());
				// The device fields are read from tokenParameter.info with no null check; a null
				// info throws here and is caught by the outer handler, so no row is inserted.
				content.put("brand", tokenParameter.info.brand);
				content.put("imei", tokenParameter.info.imei);
				content.put("mac", tokenParameter.info.mac);
				content.put("appver", tokenParameter.info.appver);
				content.put("devtmodel", tokenParameter.info.devtmodel);
				content.put("osver", tokenParameter.info.osver);
				content.put("pn", tokenParameter.info.pn);
				db.insert(tokenTable, null, content);
			}else if (t instanceof ArriveReportParameter) {
				ArriveReportParameter arriveReportParameter = (ArriveReportParameter) t;
				JSONObject jsonObject = JsonConverter.toJsonObject(arriveReportParameter);
				// The whole record is stored as JSON in data, keyed by msgid. When the converter
				// returns null, an empty string is stored instead, and queryAll later leaves out
				// any row that parseJson cannot turn back into a record.
				String data = jsonObject == null ? "" : jsonObject.toString();
				content.put("msgid", arriveReportParameter.msgid);
				content.put("data", data);
				PushUtils.logDebug("DBOperater", "save ArriveReportParameter:"+data);
				db.insert(unReportTable, null, content);
			}else if (t instanceof AliveReportParameter) {
				AliveReportParameter aliveReportParameter = (AliveReportParameter) t;
				content.put("appid", aliveReportParameter.appid);
				content.put("version", aliveReportParameter.version);
				content.put("devid", aliveReportParameter.devid);
				// A missing userInfo is stored as an empty userid. query and queryAll always wrap
				// the stored userid in a new UserInfo, so a null userInfo comes back as a non-null
				// object.
				content.put("userid", aliveReportParameter.userInfo == null ? "" : aliveReportParameter.userInfo.getUserid());
				content.put("time", aliveReportParameter.time);
				db.insert(aliveTable, null, content);
			}else if(t instanceof UnCallBackMessage){
				UnCallBackMessage unCallBackMessage = (UnCallBackMessage) t;
				// A message is stored only when the model, its serveMessage and a non-empty user
				// are all present. Otherwise nothing is inserted and nothing is logged.
				if(unCallBackMessage.pushMessageModel != null && unCallBackMessage.pushMessageModel.serveMessage != null && !TextUtils.isEmpty(unCallBackMessage.pushMessageModel.serveMessage.user)){
					PushMessageModel model = unCallBackMessage.pushMessageModel;
					MessageInfo message = model.serveMessage;
					content.put("userid", message.user);
					content.put("source", message.source);
					content.put("msgid", message.msgid);
					content.put("customer", message.customer);
					// Booleans are stored as 1 or 0 because cursorToMessage reads them back with a
					// test for 1.
					content.put("passthrough", message.passthrough ? 1 : 0);
					content.put("intent_uri", message.intent_uri);
					content.put("web_uri", message.web_uri);
					content.put("custom_info_type", message.custom_info_type);
					content.put("appid", message.appid);
					content.put("channel_id", message.channel_id);
					content.put("channel_name", message.channel_name);
					content.put("isReceiver", model.isReceiver ? 1 : 0);
					content.put("pushType", model.pushType);
					// PassThrough is stored as 1 and every other message type as 0, so on
					// read-back any type other than PassThrough becomes Notify.
					content.put("messageType", model.messageType == Push.MessageType.PassThrough ? 1 : 0);
					content.put("title", model.title);
					content.put("description", model.description);
					db.insert(unCallBackTable, null, content);
				}
			}else if (t instanceof DeviceResponseInfo) {
				DeviceResponseInfo deviceResponseInfo = (DeviceResponseInfo) t;
				content.put("devid", deviceResponseInfo.devid);
				content.put("binduser", deviceResponseInfo.binduser);
				content.put("msgCode", deviceResponseInfo.msgCode);
				content.put("msgdesc", deviceResponseInfo.msgdesc);
				// The inner try and finally make sure the row is inserted even when encryption
				// fails; in that case the row simply has no accessinfo value.
				try {
					ArrayList<DeviceResponseInfo.AccessInfo> accessInfoList = new ArrayList<DeviceResponseInfo.AccessInfo>();
					// A null push list is stored as the encrypted string "0". On read,
					// parseAccessInfo cannot parse "0" as a JSON array and returns an empty list,
					// so null comes back as an empty list.
					if(deviceResponseInfo.push == null){
						content.put("accessinfo", CipherUtils.encrypt(PushUtils.wpushKey, "0"));
					}else{
						// The entries are copied into a new ArrayList because
						// JsonConverter.accessInfoListToString takes an ArrayList.
						for(int i=0; i<deviceResponseInfo.push.size(); i++){
							accessInfoList.add(deviceResponseInfo.push.get(i));
						}
						String accessinfo = JsonConverter.accessInfoListToString(accessInfoList);
						content.put("accessinfo", CipherUtils.encrypt(PushUtils.wpushKey, accessinfo));
					}
					PushUtils.logDebug("DBOperater", "save accessinfo size: "+accessInfoList.size());
				} catch (Exception e) {
					PushUtils.logDebug("DBOperater", "save error:"+e.toString());
				}finally{
					db.insert(deviceResponseTable, null, content);
				}
			}else if (t instanceof HistoryMessage) {
				HistoryMessage historyMessage = (HistoryMessage) t;
				content.put("msgid", historyMessage.msgid);
				content.put("customer", historyMessage.customer);
				// passthrough is put as-is here, while query and queryAll treat only the stored
				// value 1 as true.
				content.put("passthrough", historyMessage.passthrough);
				content.put("receivertime", historyMessage.receivertime);
				db.insert(historyTable, null, content);
			}
		} catch (Exception e) {
			PushUtils.logError("DBOperater", "DBOperater save exception: "+e.toString());
		}
	}
	
	/**
	 * 按照不同情况删除：TokenParameter、AliveReportParameter表根据appid删除，
	 * DeviceResponseInfo表根据devid删除，其他表根据msgid删除
	 */
	public void delete(T t, String extra1){
		// The key column depends on the type: appid for tokens and alive reports, devid for device
		// info, and msgid for the rest. Every row that matches extra1 is removed, not just one.
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if (t instanceof TokenParameter) {
				//根据appid从数据库删除
				db.delete(tokenTable, "appid=?", new String[]{extra1});
			}else if (t instanceof ArriveReportParameter) {
				db.delete(unReportTable, "msgid=?", new String[]{extra1});
			}else if (t instanceof AliveReportParameter) {
				//根据appid从数据库删除
				db.delete(aliveTable, "appid=?", new String[]{extra1});
			}else if (t instanceof UnCallBackMessage) {
				db.delete(unCallBackTable, "msgid=?", new String[]{extra1});
			}else if (t instanceof DeviceResponseInfo) {
				db.delete(deviceResponseTable, "devid=?", new String[]{extra1});
			}else if (t instanceof HistoryMessage) {
				db.delete(historyTable, "msgid=?", new String[]{extra1});
			}
		} catch (Exception e) {
			PushUtils.logError("DBOperater", "DBOperater: delete exception: "+e.toString());
		}
	}
	
	/**
	 * 按条件删除未上报的消息到达记录
	 */
	public void deleteWhere(T t, String whereClause, String[] whereArgs){
		// Only the ArriveReportParameter table is handled here, so the caller's where clause never
		// reaches the other tables.
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if (t instanceof ArriveReportParameter) {
				db.delete(unReportTable, whereClause, whereArgs);
			}
		} catch (Exception e) {
			PushUtils.logError("DBOperater", "DBOperater: delete exception: "+e.toString());
		}
	}
	
	/**
	 * 删除接收时间小于endTime的历史消息
	 */
	public void deleteBeforeTime(T t, long endTime){
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if (t instanceof HistoryMessage) {
				// The comparison is strict: with endTime 1000, a message received at 999 is
				// deleted and one received at 1000 is kept.
				db.delete(historyTable, "receivertime<?", new String[]{String.valueOf(endTime)});
			}
		} catch (Exception e) {
			PushUtils.logError("DBOperater", "DBOperater: deleteBeforeTime exception: "+e.toString());
		}
	}
	
	public void deleteAll(T t){
		try {
			String tableName = null;
			if (t instanceof TokenParameter) {
				tableName = tokenTable;
			}else if(t instanceof ArriveReportParameter){
				tableName = unReportTable;
			}else if(t instanceof AliveReportParameter){
				tableName = aliveTable;
			}else if(t instanceof UnCallBackMessage){
				tableName = unCallBackTable;
			}else if(t instanceof DeviceResponseInfo){
				tableName = deviceResponseTable;
			}else if(t instanceof HistoryMessage){
				tableName = historyTable;
			}
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// An empty where clause makes SQLiteDatabase.delete remove every row in the chosen
			// table.
			db.delete(tableName, "", null);
		} catch (Exception e) {
			PushUtils.logError("DBOperater", "DBOperater: deleteAll exception: "+e.toString());
		}
	}
	
	/**
	 * 获取对应表记录条数
	 */
	public int getCount(T t){
		Cursor cursor = null;
		String tableName = null;
		try {
			// There are two try blocks. A failure while opening or querying returns 0 before any
			// cursor exists, and the second block closes the cursor whatever happens.
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if (t instanceof TokenParameter) {
				tableName = tokenTable;
			}else if(t instanceof ArriveReportParameter){
				tableName = unReportTable;
			}else if(t instanceof AliveReportParameter){
				tableName = aliveTable;
			}else if(t instanceof UnCallBackMessage){
				tableName = unCallBackTable;
			}else if(t instanceof DeviceResponseInfo){
				tableName = deviceResponseTable;
			}else if(t instanceof HistoryMessage){
				tableName = historyTable;
			}
			PushUtils.logDebug("DBOperater", "getCount tableName: "+tableName);
			cursor = db.rawQuery("select count(*) from "+tableName, null);
		} catch (Exception e) {
			PushUtils.logError("DBOperater", "getCount error:"+e.toString());
			return 0;
		}
		try {
			cursor.moveToFirst();//游标移动至首位  
			// A count(*) query always returns exactly one row, so column 0 of the first row holds
			// the count.
			return cursor.getInt(0);
		} catch (Exception e2) {
			PushUtils.logError("DBOperater", "getCount moveToFirst error:"+e2.toString());
			return 0;
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
	}
	
	
	/**
	 * 通过条件查询数据库，返回最后一条匹配记录
	 * @param extra1:userid/appid/devid
	 */
	public T query(T t, String extra1){
		// Each branch walks every matching row and overwrites one local variable. The returned
		// record is therefore the last row the cursor yields, and it is null when nothing matches.
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if (t instanceof TokenParameter) {
				// The column list is a single comma-joined string. SQLite still receives the same
				// select list as if the columns were passed separately, so getColumnIndex finds
				// each name.
				cursor = db.query(tokenTable, new String[]{"appid,version,devid,tokens,brand,imei,mac,appver,devtmodel,osver,pn"}, "appid=?", new String[]{extra1}, null, null, null);
				TokenParameter tokenParameter = null;
				// No sort order is given, so when several rows share an appid, SQLite's return
				// order decides which row wins.
				while (cursor.moveToNext()) {
					tokenParameter = new TokenParameter(
							cursor.getString(cursor.getColumnIndex("appid")),
							cursor.getInt(cursor.getColumnIndex("version")),
							cursor.getString(cursor.getColumnIndex("devid")),
							cursor.getString(cursor.getColumnIndex("tokens")),
							cursor.getString(cursor.getColumnIndex("brand")),
							cursor.getString(cursor.getColumnIndex("imei")),
							cursor.getString(cursor.getColumnIndex("mac")),
							cursor.getString(cursor.getColumnIndex("appver")),
							cursor.getString(cursor.getColumnIndex("devtmodel")),
							cursor.getString(cursor.getColumnIndex("osver")),
							cursor.getString(cursor.getColumnIndex("pn")));
				}
				// The cast is sound because this branch is taken only when t is a TokenParameter.
				// The same reasoning holds for the casts in the other branches.
				@SuppressWarnings("unchecked")
				T result = (T) tokenParameter;
				return result;
			}else if (t instanceof AliveReportParameter) {
				// The rows are sorted by time in descending order, and because the loop keeps the
				// last row, the record returned is the one with the smallest time for this appid.
				cursor = db.query(aliveTable, new String[]{"appid,version,devid,userid,time"}, "appid=?", new String[]{extra1}, null, null, "time DESC");
				AliveReportParameter aliveReportParameter = null;
				while (cursor.moveToNext()) {
					aliveReportParameter = new AliveReportParameter(
							cursor.getString(cursor.getColumnIndex("appid")), 
							cursor.getInt(cursor.getColumnIndex("version")), 
							cursor.getString(cursor.getColumnIndex("devid")), 
							new UserInfo(cursor.getString(cursor.getColumnIndex("userid")), ""), 
							cursor.getString(cursor.getColumnIndex("time")));
				}
				@SuppressWarnings("unchecked")
				T result = (T) aliveReportParameter;
				return result;
			}else if(t instanceof UnCallBackMessage){
				cursor = db.query(unCallBackTable, new String[]{"userid,source,msgid,customer,passthrough,intent_uri," +
						"web_uri,custom_info_type,appid,channel_id,channel_name,isReceiver,pushType,messageType,title,description"}, "userid=?", new String[]{extra1}, null, null, "userid");
				UnCallBackMessage callBackMessage = null;
				while(cursor.moveToNext()){
					callBackMessage = cursorToMessage(cursor);
				}
				@SuppressWarnings("unchecked")
				T result = (T) callBackMessage;
				return result;
			}else if (t instanceof DeviceResponseInfo) {
				cursor = db.query(deviceResponseTable, new String[]{"devid,msgCode,msgdesc,accessinfo,binduser"}, "devid=?", new String[]{extra1}, null, null, "devid");
				DeviceResponseInfo responseInfo = null;
				while (cursor.moveToNext()) {
					ArrayList<DeviceResponseInfo.AccessInfo> accessInfoList = new ArrayList<DeviceResponseInfo.AccessInfo>();
					try {
						// If decryption throws, continue skips the row and leaves responseInfo as
						// it was. The result is then the last row that decrypted, or null when
						// none did.
						String accessinfo = CipherUtils.decrypt(PushUtils.wpushKey, cursor.getString(cursor.getColumnIndex("accessinfo")));
						// parseAccessInfo never throws, so a decrypted string that is not a JSON
						// array still produces a record, with an empty access list.
						accessInfoList = parseAccessInfo(accessinfo);
						PushUtils.logDebug("DBOperater", "-- query accessinfo size: "+accessInfoList.size()+" ----");
					} catch (Exception e) {
						PushUtils.logDebug("DBOperater", "-- query error:"+e.toString()+" --");
						continue;
					}
					responseInfo = new DeviceResponseInfo(cursor.getInt(cursor.getColumnIndex("msgCode")), 
							cursor.getString(cursor.getColumnIndex("msgdesc")), 
							cursor.getString(cursor.getColumnIndex("devid")), 
							cursor.getInt(cursor.getColumnIndex("binduser")) == 1 ? true : false, 
							accessInfoList);
				}
				@SuppressWarnings("unchecked")
				T result = (T) responseInfo;
				return result;
			}else if (t instanceof HistoryMessage) {
				cursor = db.query(historyTable, new String[]{"msgid,customer,passthrough,receivertime"}, "msgid=?", new String[]{extra1}, null, null, "msgid");
				HistoryMessage historyMessage = null;
				while (cursor.moveToNext()) {
					historyMessage = new HistoryMessage(
							cursor.getString(cursor.getColumnIndex("msgid")), 
							cursor.getString(cursor.getColumnIndex("customer")), 
							cursor.getInt(cursor.getColumnIndex("passthrough")) == 1 ? true : false, 
							cursor.getLong(cursor.getColumnIndex("receivertime")));
				}
				@SuppressWarnings("unchecked")
				T result = (T) historyMessage;
				return result;
			}
		} catch (Exception e) {
			PushUtils.logError("DBOperater", "DBOperater: query exception: "+e.toString());
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		// This line is reached when an exception was caught or when t matches no branch.
		return null;
	}

	@SuppressWarnings("unchecked")
	public List<T> queryAll(T t) {
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if (t instanceof TokenParameter) {
				// The rows are sorted by appid. An empty table gives an empty list, not null.
				cursor = db.query(tokenTable, new String[]{"appid,version,devid,tokens,brand,imei,mac,appver,devtmodel,osver,pn"}, null, null, null, null, "appid");
				List<TokenParameter> tokenParameters = new ArrayList<TokenParameter>();
				while (cursor.moveToNext()) {
					TokenParameter tokenParameter = new TokenParameter(
							cursor.getString(cursor.getColumnIndex("appid")),
							cursor.getInt(cursor.getColumnIndex("version")),
							cursor.getString(cursor.getColumnIndex("devid")),
							cursor.getString(cursor.getColumnIndex("tokens")),
							cursor.getString(cursor.getColumnIndex("brand")),
							cursor.getString(cursor.getColumnIndex("imei")),
							cursor.getString(cursor.getColumnIndex("mac")),
							cursor.getString(cursor.getColumnIndex("appver")),
							cursor.getString(cursor.getColumnIndex("devtmodel")),
							cursor.getString(cursor.getColumnIndex("osver")),
							cursor.getString(cursor.getColumnIndex("pn")));
					tokenParameters.add(tokenParameter);
				}
				List<T> result = (List<T>) tokenParameters;
				return result;
			}else if (t instanceof ArriveReportParameter) {
				List<ArriveReportParameter> arriveReportParameters = new ArrayList<ArriveReportParameter>();
				// Only the data column is parsed; msgid is selected only to sort the rows. Rows
				// whose JSON parseJson turns into null are dropped, so the list can be shorter
				// than getCount reports.
				cursor = db.query(unReportTable, new String[]{"msgid,data"}, null, null, null, null, "msgid");
				while (cursor.moveToNext()){
					ArriveReportParameter arriveReportParameter = JsonConverter.parseJson(cursor.getString(cursor.getColumnIndex("data")), ArriveReportParameter.class);
					if(arriveReportParameter != null){
						arriveReportParameters.add(arriveReportParameter);
					}
				}
				List<T> result = (List<T>) arriveReportParameters;
				return result;
			}else if (t instanceof AliveReportParameter) {
				// The newest time comes first, matching the sort order used in query.
				cursor = db.query(aliveTable, new String[]{"appid,version,devid,userid,time"}, null, null, null, null, "time DESC");
				List<AliveReportParameter> aliveReportParameters = new ArrayList<AliveReportParameter>();
				while (cursor.moveToNext()) {
					AliveReportParameter aliveReportParameter = new AliveReportParameter(
							cursor.getString(cursor.getColumnIndex("appid")), 
							cursor.getInt(cursor.getColumnIndex("version")), 
							cursor.getString(cursor.getColumnIndex("devid")), 
							new UserInfo(cursor.getString(cursor.getColumnIndex("userid")), ""), 
							cursor.getString(cursor.getColumnIndex("time")));
					aliveReportParameters.add(aliveReportParameter);
				}
				List<T> result = (List<T>) aliveReportParameters;
				return result;
			}else if(t instanceof UnCallBackMessage){
				cursor = db.query(unCallBackTable, new String[]{"userid,source,msgid,customer,passthrough,intent_uri," +
						"web_uri,custom_info_type,appid,channel_id,channel_name,isReceiver,pushType,messageType,title,description"}, null, null, null, null, "userid");
				List<UnCallBackMessage> unCallBackMessages = new ArrayList<UnCallBackMessage>();
				while(cursor.moveToNext()){
					UnCallBackMessage callBackMessage = cursorToMessage(cursor);
					unCallBackMessages.add(callBackMessage);
				}
				List<T> result = (List<T>) unCallBackMessages;
				return result;
			}else if (t instanceof DeviceResponseInfo) {
				cursor = db.query(deviceResponseTable, new String[]{"devid,msgCode,msgdesc,accessinfo,binduser"}, null, null, null, null, "devid");
				List<DeviceResponseInfo> responseInfos = new ArrayList<DeviceResponseInfo>();
				while (cursor.moveToNext()) {
					//解析push
					String accessinfo = cursor.getString(cursor.getColumnIndex("accessinfo"));
					ArrayList<DeviceResponseInfo.AccessInfo> accessInfoList = new ArrayList<DeviceResponseInfo.AccessInfo>();
					try {
						// Unlike query, this branch keeps a row whose decryption fails and gives
						// it an empty access list, so every device row appears in the result.
						accessinfo = CipherUtils.decrypt(PushUtils.wpushKey, accessinfo);
						accessInfoList = parseAccessInfo(accessinfo);
					} catch (Exception e) {
						PushUtils.logDebug("DBOperater", "query error:"+e.toString());
					}
					DeviceResponseInfo responseInfo = new DeviceResponseInfo(
							cursor.getInt(cursor.getColumnIndex("msgCode")), 
							cursor.getString(cursor.getColumnIndex("msgdesc")), 
							cursor.getString(cursor.getColumnIndex("devid")), 
							cursor.getInt(cursor.getColumnIndex("binduser")) == 1 ? true : false, 
							accessInfoList);
					responseInfos.add(responseInfo);
				}
				List<T> result = (List<T>) responseInfos;
				return result;
			}else if (t instanceof HistoryMessage) {
				cursor = db.query(historyTable, new String[]{"msgid,customer,passthrough,receivertime"}, null, null, null, null, "msgid");
				List<HistoryMessage> historyMessages = new ArrayList<HistoryMessage>();
				while (cursor.moveToNext()) {
					HistoryMessage historyMessage = new HistoryMessage(
							cursor.getString(cursor.getColumnIndex("msgid")), 
							cursor.getString(cursor.getColumnIndex("customer")), 
							cursor.getInt(cursor.getColumnIndex("passthrough")) == 1 ? true : false, 
							cursor.getLong(cursor.getColumnIndex("receivertime")));
					historyMessages.add(historyMessage);
				}
				List<T> result = (List<T>) historyMessages;
				return result;
			}
		} catch (Exception e) {
			PushUtils.logError("DBOperater", "getCount getAllData error:"+e.toString());
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		// Reached when an exception was caught or when t matches no branch; callers must handle
		// null as well as an empty list.
		return null;
	}

	/**
	 * 字符串转accessinfo列表
	 */
	private ArrayList<DeviceResponseInfo.AccessInfo> parseAccessInfo(String accessinfoString){
		// The list is created before parsing begins, so any parse error returns the entries built
		// so far. A bad first element gives an empty list, while a bad third element keeps the
		// first two.
		ArrayList<DeviceResponseInfo.AccessInfo> accessInfoList = new ArrayList<DeviceResponseInfo.AccessInfo>();
		DeviceResponseInfo.AccessInfo accessInfo;
		try {
			JSONArray jsonArray = new JSONArray(accessinfoString);
			for(int i=0; i<jsonArray.length(); i++){
				JSONObject jsonObject =  jsonArray.getJSONObject(i);
				// getString throws when any of the three keys is missing, which ends the loop for
				// that entry and for every entry after it.
				String type = jsonObject.getString("type");
				String accessid = jsonObject.getString("accessid");
				String accesskey = jsonObject.getString("accesskey");
				// The constructor takes accesskey before accessid, which is the reverse of the
				// order the keys are read in.
				accessInfo = new DeviceResponseInfo.AccessInfo(type, accesskey, accessid);
				accessInfoList.add(accessInfo);
			}
		} catch (Exception e) {
			PushUtils.logError("DBOperater", "string to accessinfo exception: "+e.toString());
		}
		return accessInfoList;
	}
	
	/**
	 * The cursor must include every column read here, including source. Only the value 1 maps to
	 * true or PassThrough.
	 */
	private UnCallBackMessage cursorToMessage(Cursor cursor){
		// A fresh MessageInfo and PushMessageModel are built for each row, so records returned
		// from the same cursor never share objects.
		UnCallBackMessage callBackMessage = new UnCallBackMessage();
		MessageInfo serveMessage = new MessageInfo();
		serveMessage.msgid = cursor.getString(cursor.getColumnIndex("msgid"));
		serveMessage.customer = cursor.getString(cursor.getColumnIndex("customer"));
		serveMessage.passthrough = cursor.getInt(cursor.getColumnIndex("passthrough")) == 1 ? true : false;
		serveMessage.intent_uri = cursor.getString(cursor.getColumnIndex("intent_uri"));
		serveMessage.web_uri = cursor.getString(cursor.getColumnIndex("web_uri"));
		// custom_info_type is read as an int, while the other text fields are read as strings.
		serveMessage.custom_info_type = cursor.getInt(cursor.getColumnIndex("custom_info_type"));
		serveMessage.appid = cursor.getString(cursor.getColumnIndex("appid"));
		serveMessage.channel_id = cursor.getString(cursor.getColumnIndex("channel_id"));
		serveMessage.channel_name = cursor.getString(cursor.getColumnIndex("channel_name"));
		serveMessage.user = cursor.getString(cursor.getColumnIndex("userid"));
		serveMessage.source = cursor.getString(cursor.getColumnIndex("source"));
		PushMessageModel pushMessageModel = new PushMessageModel();
		pushMessageModel.serveMessage = serveMessage;
		pushMessageModel.isReceiver = cursor.getInt(cursor.getColumnIndex("isReceiver")) == 1 ? true : false;
		pushMessageModel.messageType = cursor.getInt(cursor.getColumnIndex("messageType")) == 1 ? Push.MessageType.PassThrough : Push.MessageType.Notify;
		pushMessageModel.pushType = cursor.getString(cursor.getColumnIndex("pushType"));
		pushMessageModel.title = cursor.getString(cursor.getColumnIndex("title"));
		pushMessageModel.description = cursor.getString(cursor.getColumnIndex("description"));
		callBackMessage.pushMessageModel = pushMessageModel;
		return callBackMessage;
	}
	
}
