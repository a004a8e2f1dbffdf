/*
 * Converts between JSON and the push SDK's request and response beans. parseJson turns a JSON
 * string into a bean chosen by the simple name of the requested class, copying only the keys
 * present. toJsonObject picks a branch with instanceof and recurses for the nested device info of
 * TokenParameter and DeviceIDParameter. accessInfoListToString and userInfoListToString write
 * lists as JSON array strings. Failures are logged rather than thrown: parseJson gives null, and
 * toJsonObject returns whatever fields were written before the failing step.
 */
package com.dortefen.wbpush.json;

import android.text.TextUtils;

import com.dortefen.wbpush.parameter.bean.AliasParamter;
import com.dortefen.wbpush.parameter.bean.AliveReportParameter;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.DeviceIDParameter;
import com.dortefen.wbpush.parameter.bean.DeviceInfo;
import com.dortefen.wbpush.parameter.bean.DeviceResponseInfo;
import com.dortefen.wbpush.parameter.bean.GTMessageInfo;
import com.dortefen.wbpush.parameter.bean.MessageInfo;
import com.dortefen.wbpush.parameter.bean.MessageReponseInfo;
import com.dortefen.wbpush.parameter.bean.TokenParameter;
import com.dortefen.wbpush.parameter.bean.UserIDParameter;
import com.dortefen.wbpush.parameter.bean.UserInfo;
import com.dortefen.wbpush.parameter.bean.UserListParameter;
import com.dortefen.wbpush.util.PushUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state; every method is static and needs no setup before use.
 */
public class JsonConverter {
    /**
     * JSONObject------------------------>>Object
     * 将String类型的json数据解析成T类型的Object
     *
     * @param jsonString json字符串
     * @param tClass     Object的class
     * @return 指定的Object
     */
    public static <T> T parseJson(String jsonString, Class<T> tClass) {
        // The class is matched by getSimpleName() with equalsIgnoreCase, so only the five names
        // below are handled and the package plays no part; any other class, a malformed string or
        // a null class ends in null. Each branch fills a fresh bean, and a failure inside a branch
        // discards the partly filled bean and returns null.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
            if ("DeviceResponseInfo".equalsIgnoreCase(tClass.getSimpleName())) {
                DeviceResponseInfo info = new DeviceResponseInfo();
                try {

                    if (jsonObject.has("devid")) {
                        info.devid = jsonObject.getString("devid");
                    }

                    if (jsonObject.has("binduser")) {
                        info.binduser = jsonObject.getBoolean("binduser");
                    }


                    if (jsonObject.has("msgcode")) {
                        // getString turns a numeric value into text, so both {"msgcode":200} and
                        // {"msgcode":"200"} give 200; a value such as "ok" makes parseInt throw
                        // and the whole response comes back null.
                        info.msgCode = Integer.parseInt(jsonObject.getString("msgcode"));
                    }

                    if (jsonObject.has("msgdesc")) {
                        info.msgdesc = jsonObject.getString("msgdesc");
                    }

                    if (jsonObject.has("data")) {
                        info.data = jsonObject.getString("data");
                    }

                    // push is set before the key check, so a parsed DeviceResponseInfo always
                    // carries a list, empty when the key is absent or the array cannot be read.
                    info.push = new ArrayList<>();
                    if (jsonObject.has("push")) {
                        try {
                            // Reading the value with getString and parsing it again accepts push
                            // both as a real JSON array and as a string holding one.
                            JSONArray pushAarry = new JSONArray(jsonObject.getString("push"));
                            for (int i = 0; i < pushAarry.length(); i++) {
                                try {
                                    JSONObject jsonObject1 = pushAarry.getJSONObject(i);
                                    // An element missing type, accessid or accesskey is skipped
                                    // quietly, and an element that is not an object is logged and
                                    // skipped, so one bad entry never drops the others.
                                    if (jsonObject1.has("type") && jsonObject1.has("accessid") && jsonObject1.has("accesskey")) {
                                        // Arguments are passed as type, accesskey, accessid, with
                                        // the key ahead of the id.
                                        DeviceResponseInfo.AccessInfo accessInfo = new DeviceResponseInfo.AccessInfo(jsonObject1.getString("type"),
                                                jsonObject1.getString("accesskey"),
                                                jsonObject1.getString("accessid"));
                                        info.push.add(accessInfo);
                                    }

                                } catch (JSONException e) {
                                    PushUtils.logError("JsonLogic", "parse JSONObject push exception: " + e.toString());
                                }
                            }
                        } catch (JSONException e) {
                            PushUtils.logError("JsonLogic", "parse JSONArray error: " + e.toString());
                        }
                    }


                } catch (Exception e) {
                    PushUtils.logError("JsonLogic", "DeviceResponseInfo parseObject exception: " + e.toString());
                    return null;
                }
                return (T) info;
            } else if ("MessageReponseInfo".equalsIgnoreCase(tClass.getSimpleName())) {

                // Reads the same three status keys as the device response, with the same msgcode
                // rule: non-numeric text returns null.
                MessageReponseInfo info = new MessageReponseInfo();
                try {
                    if (jsonObject.has("msgcode")) {
                        info.msgCode = Integer.parseInt(jsonObject.getString("msgcode"));
                    }

                    if (jsonObject.has("msgdesc")) {
                        info.msgdesc = jsonObject.getString("msgdesc");
                    }
                    if (jsonObject.has("data")) {
                        info.data = jsonObject.getString("data");
                    }

                } catch (Exception e) {
                    PushUtils.logError("JsonLogic", "MessageReponseInfo parseObject exception: " + e.toString());
                    return null;
                }
                return (T) info;
            } else if ("ArriveReportParameter".equalsIgnoreCase(tClass.getSimpleName())) {

                // Every key is optional and a missing one leaves the bean's default; version is
                // read with getInt, so a non-numeric value returns null for the whole report.
                // alias is not read here although toJsonObject writes it, so it is lost on a round
                // trip.
                ArriveReportParameter parameter = new ArriveReportParameter();
                try {
                    if (jsonObject.has("msgid")) {
                        parameter.msgid = jsonObject.getString("msgid");
                    }
                    if (jsonObject.has("op")) {
                        parameter.op = jsonObject.getString("op");
                    }

                    if (jsonObject.has("pushtype")) {
                        parameter.pushtype = jsonObject.getString("pushtype");
                    }

                    if (jsonObject.has("time")) {
                        parameter.time = jsonObject.getString("time");
                    }

                    if (jsonObject.has("brand")) {
                        parameter.brand = jsonObject.getString("brand");
                    }

                    if (jsonObject.has("osver")) {
                        parameter.osver = jsonObject.getString("osver");
                    }

                    if (jsonObject.has("pn")) {
                        parameter.pn = jsonObject.getString("pn");
                    }

                    if (jsonObject.has("appver")) {
                        parameter.appver = jsonObject.getString("appver");
                    }

                    if (jsonObject.has("devtmodel")) {
                        parameter.devtmodel = jsonObject.getString("devtmodel");
                    }

                    if (jsonObject.has("appid")) {
                        parameter.appid = jsonObject.getString("appid");
                    }

                    if (jsonObject.has("version")) {
                        parameter.version = jsonObject.getInt("version");
                    }

                    if (jsonObject.has("devid")) {
                        parameter.devid = jsonObject.getString("devid");
                    }
                    // source and userid fall back to empty strings, so userInfo is always set; a
                    // report with neither key gets a UserInfo built from ("", "").
                    String pushsource = "";
                    if (jsonObject.has("source")) {
                        pushsource = jsonObject.getString("source");
                    }
                    String userid = "";
                    if (jsonObject.has("userid")) {
                        userid = jsonObject.getString("userid");
                    }

                    UserInfo info = new UserInfo(userid, pushsource);
                    parameter.userInfo = info;


                } catch (Exception e) {
                    PushUtils.logError("JsonLogic", "MessageReponseInfo parseObject exception: " + e.toString());
                    return null;
                }
                return (T) parameter;
            } else if ("MessageInfo".equalsIgnoreCase(tClass.getSimpleName())) {
                // MessageInfo and GTMessageInfo parse themselves through decode; an exception
                // thrown by decode reaches the outer catch and yields null.
                MessageInfo info = new MessageInfo();
                info.decode(jsonObject);
                return (T) info;
            } else if ("GTMessageInfo".equalsIgnoreCase(tClass.getSimpleName())) {
                GTMessageInfo info = new GTMessageInfo();
                info.decode(jsonObject);
                return (T) info;
            }
        } catch (Exception e) {
            PushUtils.logError("JsonLogic", "parse error" + e.toString());
        }

        // Reached for unmatched class names and for exceptions outside the branch-level catches,
        // such as a malformed string.
        return null;
    }

    /**
     * Object---------------->>JSONObject
     * 将Object对象数据转换成JSONObject.
     *
     * @param t Object对象
     * @return JSONObject
     */
    public static <T> JSONObject toJsonObject(T t) {
        // The result is never null: a null argument or a type without a branch fails every
        // instanceof and yields {}. Each branch has its own try, so a failure keeps the keys
        // written before it and drops the rest.
        JSONObject jsonObject = new JSONObject();
        try {


            if (t instanceof ArriveReportParameter) {
                ArriveReportParameter parameter = (ArriveReportParameter) t;

                try {

                    // org.json removes a key when it is put with null, so null string fields are
                    // left out rather than written as null; userid, source and alias below are
                    // defaulted to "" so they are always present.
                    jsonObject.put("msgid", parameter.msgid);
                    jsonObject.put("op", parameter.op);
                    jsonObject.put("pushtype", parameter.pushtype);
                    jsonObject.put("time", parameter.time);
                    jsonObject.put("brand", parameter.brand);
                    jsonObject.put("osver", parameter.osver);
                    jsonObject.put("pn", parameter.pn);
                    jsonObject.put("appver", parameter.appver);
                    jsonObject.put("devtmodel", parameter.devtmodel);
                    String userid = "";
                    String pushsource = "";
                    if (parameter.userInfo != null) {
                        if (parameter.userInfo.getUserid() != null) {
                            userid = parameter.userInfo.getUserid();
                        }

                        if (parameter.userInfo.getSource() != null) {
                            pushsource = parameter.userInfo.getSource();
                        }
                    }
                    jsonObject.put("userid", userid);
                    jsonObject.put("source", pushsource);
                    jsonObject.put("version", parameter.version);
                    jsonObject.put("appid", parameter.appid);
                    jsonObject.put("devid", parameter.devid);

                    String alia = "";
                    if (parameter.alias != null) {
                        alia = parameter.alias;
                    }
                    jsonObject.put("alias", alia);

                } catch (Exception e) {
                    PushUtils.logDebug("JsonLogic", "toJSONObject build ArriveReportParameter exception" + e.toString());
                }


            } else if (t instanceof AliveReportParameter) {
                // Same layout as the arrive report minus msgid, op and pushtype, including the
                // empty-string defaults for userid, source and alias.
                AliveReportParameter parameter = (AliveReportParameter) t;
                try {

                    jsonObject.put("time", parameter.time);
                    jsonObject.put("brand", parameter.brand);
                    jsonObject.put("osver", parameter.osver);
                    jsonObject.put("pn", parameter.pn);
                    jsonObject.put("appver", parameter.appver);
                    jsonObject.put("devtmodel", parameter.devtmodel);
                    String userid = "";
                    String pushsource = "";
                    if (parameter.userInfo != null) {
                        if (parameter.userInfo.getUserid() != null) {
                            userid = parameter.userInfo.getUserid();
                        }

                        if (parameter.userInfo.getSource() != null) {
                            pushsource = parameter.userInfo.getSource();
                        }
                    }
                    jsonObject.put("userid", userid);
                    jsonObject.put("source", pushsource);
                    jsonObject.put("version", parameter.version);
                    jsonObject.put("appid", parameter.appid);
                    jsonObject.put("devid", parameter.devid);

                    String alia = "";
                    if (parameter.alias != null) {
                        alia = parameter.alias;
                    }
                    jsonObject.put("alias", alia);

                } catch (Exception e) {
                    PushUtils.logDebug("JsonLogic", "toJSONObject build AliveReportParameter exception" + e.toString());
                }


            } else if (t instanceof TokenParameter) {
                TokenParameter parameter = (TokenParameter) t;
                try {
                    // The nested info goes through this method again, so a null info still writes
                    // an empty object under "info".
                    jsonObject.put("info", toJsonObject(parameter.info));
                    jsonObject.put("enablepush", parameter.enablepush);
                    jsonObject.put("devid", parameter.devid);
                    jsonObject.put("appid", parameter.appid);
                    jsonObject.put("version", parameter.version);


                    JSONArray tokenJsonList = new JSONArray();
                    // The size check sits inside the try: a null token_list makes size() throw,
                    // the generic catch breaks out and token_list is written as []. A
                    // JSONException on one entry is logged and the loop moves on to the next
                    // index.
                    for (int i = 0; ; i++) {
                        try {
                            if (i >= parameter.token_list.size()) {
                                break;
                            }
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("type", parameter.token_list.get(i).type);
                            jsonObject1.put("token", parameter.token_list.get(i).token);
                            tokenJsonList.put(jsonObject1);

                        } catch (JSONException e) {
                            PushUtils.logError("JsonLogic", "put token exception: " + e.toString());
                        } catch (Exception e) {
                            PushUtils.logDebug("JsonLogic", "toJSONObject build TokenInfo exception" + e.toString());
                            break;
                        }
                    }
                    jsonObject.put("token_list", tokenJsonList);

                } catch (Exception e) {
                    PushUtils.logDebug("JsonLogic", "toJSONObject build TokenParameter exception" + e.toString());
                }


            } else if (t instanceof UserIDParameter) {

                UserIDParameter parameter = (UserIDParameter) t;
                try {
                    // A null userInfo throws before anything is put, leaving {}; a null user id
                    // leaves userid out while source is defaulted to "".
                    jsonObject.put("userid", parameter.userInfo.getUserid());
                    String pushsource = "";
                    if (parameter.userInfo.getSource() == null) {
                        pushsource = "";
                    } else {
                        pushsource = parameter.userInfo.getSource();
                    }
                    jsonObject.put("source", pushsource);
                    jsonObject.put("version", parameter.version);
                    jsonObject.put("appid", parameter.appid);
                    jsonObject.put("devid", parameter.devid);
                } catch (Exception e) {
                    PushUtils.logDebug("JsonLogic", "toJSONObject build UserIDParameter exception" + e.toString());
                }


            } else if (t instanceof UserListParameter) {

                UserListParameter parameter = (UserListParameter) t;

                try {
                    // mUsersJsonArrayString must hold a JSON array: null or empty skips userlist,
                    // while malformed text throws before version, appid and devid are put, leaving
                    // {}.
                    if (!TextUtils.isEmpty(parameter.mUsersJsonArrayString)) {
                        jsonObject.put("userlist", new JSONArray(parameter.mUsersJsonArrayString));
                    }
                    jsonObject.put("version", parameter.version);
                    jsonObject.put("appid", parameter.appid);
                    jsonObject.put("devid", parameter.devid);
                } catch (Exception e) {
                    PushUtils.logDebug("JsonLogic", "toJSONObject build UserIDParameter exception" + e.toString());
                }
            } else if (t instanceof AliasParamter) {
                AliasParamter parameter = (AliasParamter) t;
                try {
                    // Unlike the report branches, a null alias is left out rather than written as
                    // "".
                    jsonObject.put("alias", parameter.alias);
                    jsonObject.put("version", parameter.version);
                    jsonObject.put("appid", parameter.appid);
                    jsonObject.put("devid", parameter.devid);
                } catch (Exception e) {
                    PushUtils.logDebug("JsonLogic", "toJSONObject build AliasParamter exception" + e.toString());
                }


            } else if (t instanceof DeviceIDParameter) {
                // Carries version and appid with the nested device info, but unlike TokenParameter
                // no devid at top level.
                DeviceIDParameter parameter = (DeviceIDParameter) t;
                try {

                    jsonObject.put("version", parameter.version);
                    jsonObject.put("appid", parameter.appid);
                    jsonObject.put("info", toJsonObject(parameter.info));
                } catch (Exception e) {
                    PushUtils.logDebug("JsonLogic", "toJSONObject build DeviceIDParameter exception" + e.toString());
                }


            } else if (t instanceof DeviceInfo) {
                DeviceInfo info = (DeviceInfo) t;
                try {
                    jsonObject.put("brand", info.brand);
                    jsonObject.put("imei", info.imei);
                    jsonObject.put("mac", info.mac);
                    jsonObject.put("appid", info.appid);
                    jsonObject.put("appver", info.appver);
                    jsonObject.put("devtmodel", info.devtmodel);
                    jsonObject.put("osver", info.osver);
                    jsonObject.put("pn", info.pn);
                    // location is always written: a missing location gives {"lat":"","lon":""},
                    // and a failure while filling it still puts whatever was added.
                    JSONObject locationjObject = new JSONObject();
                    try {
                        if (info.location != null) {
                            locationjObject.put("lat", info.location.lat);
                            locationjObject.put("lon", info.location.lon);
                        } else {
                            locationjObject.put("lat", "");
                            locationjObject.put("lon", "");
                        }
                    } catch (Exception e) {
                        PushUtils.logDebug("JsonLogic", "build location exception: " + e.toString());
                    }
                    jsonObject.put("location", locationjObject);
                    jsonObject.put("ip", info.ip);
                    jsonObject.put("sdkversion", info.sdkversion);
                    jsonObject.put("pseudo_unique_id", info.pseudo_unique_id);
                    jsonObject.put("android_id", info.android_id);
                    jsonObject.put("bt_mac", info.bt_mac);
                } catch (Exception e) {
                    PushUtils.logDebug("JsonLogic", "toJSONObject build DeviceIDParameter exception" + e.toString());
                }


            }

            // Both returns hand back the same object, so callers get partial output rather than an
            // exception.
            return jsonObject;
        } catch (Exception e) {
            PushUtils.logError("JsonLogic", "toJSONObject exception: " + e.toString());
        }
        return jsonObject;
    }


    /**
     * @param list accesslist 对象
     * @return JSONArray字符串
     */
    public static String accessInfoListToString(ArrayList<DeviceResponseInfo.AccessInfo> list) {
        // A null list gives "" while an empty list gives "[]". Entries use the type, accessid and
        // accesskey keys that parseJson requires under push, so the array reads back through that
        // branch; a null element fails inside the inner try and is only logged.
        if (list == null) {
            return "";
        }
        JSONArray pushJsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            try {
                DeviceResponseInfo.AccessInfo info = list.get(i);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", info.type);
                    jsonObject.put("accessid", info.accessid);
                    jsonObject.put("accesskey", info.accesskey);

                    pushJsonArray.put(jsonObject);

                } catch (Exception e) {
                    PushUtils.logDebug("JsonLogic", "AccessInfo to string exception" + e.toString());
                }
            } catch (Exception e) {
                PushUtils.logDebug("JsonLogic", "AccessInfo to string exception" + e.toString());
                break;
            }
        }

        return pushJsonArray.toString();

    }

    /**
     * @param list List<UserInfo> 对象
     * @return String
     */
    public static String userInfoListToString(List<UserInfo> list) {
        // Both a null and an empty list give "", not "[]"; a null user id or source leaves that
        // key out of its entry, and an entry that throws, such as a null element, is printed and
        // skipped.
        if (list == null || list.size() == 0) {
            return "";
        }
        JSONArray jArray = new JSONArray();
        for (UserInfo sInfo : list) {
            JSONObject object = new JSONObject();
            try {
                object.put("userid", sInfo.getUserid());
                object.put("source", sInfo.getSource());
                jArray.put(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jArray.toString();
    }

}
