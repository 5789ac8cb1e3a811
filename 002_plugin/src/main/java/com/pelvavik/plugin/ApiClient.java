/*
 * Sends ad event reports to the ad server and turns its JSON replies into results for a callback.
 * reportEvent copies the fields of an AdEventData into one JSON object. An AsyncTask then posts
 * that object on the AppExecutors.NETWORK executor and parses a 200 reply with parseListResponse.
 * onPostExecute unpacks the result and calls the callback's onSuccess or onError. Results travel
 * as four-slot Object arrays built by buildListResult or buildDataResult, so the slot order must
 * match what onPostExecute reads. parseDataResponse and buildDataResult follow the same pattern
 * for a reply carrying a session id and package name.
 */
package com.pelvavik.plugin;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiClient {

  public static final String baseUrl = AdTagKeys.BASE_URL;

  public static void reportEvent(AdEventData event, String url, final ListResultCallback callback) {
    // The parameter is reused as the full address: the path segment passed in is appended after
    // the base URL, the report path and a slash.
    url = baseUrl + AdTagKeys.REPORT_PATH + "/" + url;
    JSONObject param = new JSONObject();
    // An exception thrown while filling stops the remaining puts, and the partly filled object is
    // still sent, since the catch below swallows it.
    try {
      JsonHelper.put(param, DeviceKeys.APP_ID, event.appId);
      JsonHelper.put(param, SdkKeys.SDK_VERSION, event.sdkVersion);
      JsonHelper.put(param, EventKeys.SDK_VERSION_NAME, event.sdkVersionName);
      JsonHelper.put(param, EventKeys.BUNDLE_ID, event.bundleId);
      JsonHelper.put(param, EventKeys.APP_VERSION_NAME, event.appVersionName);
      JsonHelper.put(param, EventKeys.APP_VERSION_CODE, event.appVersionCode);
      JsonHelper.put(param, EventKeys.CHANNEL, event.channel);
      JsonHelper.put(param, EventKeys.DEVICE_ID, event.deviceId);
      JsonHelper.put(param, EventKeys.IMEI, event.imei);
      JsonHelper.put(param, EventKeys.OAID, event.oaid);
      JsonHelper.put(param, DeviceKeys.ANDROID_ID, event.androidId);
      JsonHelper.put(param, EventKeys.MAC, event.mac);
      JsonHelper.put(param, EventKeys.OS_TYPE, event.osType);
      JsonHelper.put(param, EventKeys.OS_VERSION, event.osVersion);
      JsonHelper.put(param, EventKeys.SCREEN_WIDTH, event.screenWidth);
      JsonHelper.put(param, EventKeys.SCREEN_HEIGHT, event.screenHeight);
      JsonHelper.put(param, DeviceKeys.BRAND, event.brand);
      JsonHelper.put(param, EventKeys.MODEL, event.model);
      JsonHelper.put(param, EventKeys.MANUFACTURER, event.manufacturer);
      JsonHelper.put(param, DeviceKeys.LANGUAGE, event.language);
      JsonHelper.put(param, DeviceKeys.USER_AGENT, event.userAgent);
      JsonHelper.put(param, DeviceKeys.CARRIER, event.carrier);
      JsonHelper.put(param, DeviceKeys.NETWORK_TYPE, event.networkType);
      JsonHelper.put(param, EventKeys.DENSITY_DPI, event.densityDpi);
      JsonHelper.put(param, EventKeys.ORIENTATION, event.orientation);
      JsonHelper.put(param, EventKeys.LATITUDE, event.latitude);
      JsonHelper.put(param, EventKeys.LONGITUDE, event.longitude);
      JsonHelper.put(param, DeviceKeys.IP, event.ip);
      JsonHelper.put(param, EventKeys.SLOT_ID, event.slotId);
      JsonHelper.put(param, EventKeys.PLACEMENT_ID, event.placementId);
      JsonHelper.put(param, EventKeys.REQUEST_ID, event.requestId);
      JsonHelper.put(param, DeviceKeys.TIMEZONE, event.timezone);
      JsonHelper.put(param, EventKeys.USER_ID, event.userId);
      JsonHelper.put(param, EventKeys.TRACE_ID, event.traceId);
      JsonHelper.put(param, EventKeys.AD_TYPE, event.adType);
      JsonHelper.put(param, DeviceKeys.PRICE, event.price);
      JsonHelper.put(param, DeviceKeys.BID_FLOOR, event.bidFloor);
      JsonHelper.put(param, EventKeys.EVENT_TIME, event.eventTime);
      JsonHelper.put(param, EventKeys.ERROR_MESSAGE, event.errorMessage);
      JsonHelper.put(param, EventKeys.ERROR_CODE, event.errorCode);
      JsonHelper.put(param, EventKeys.SDK_TYPE, event.sdkType);
      JsonHelper.put(param, EventKeys.EVENT_NAME, event.eventName);
      JsonHelper.put(param, EventKeys.EVENT_TYPE, event.eventType);
      JsonHelper.put(param, EventKeys.RETRY_COUNT, event.retryCount);
      JsonHelper.put(param, EventKeys.LOAD_STATUS, event.loadStatus);
      JsonHelper.put(param, EventKeys.DURATION, event.duration);
    } catch (Exception ignored) {
    }
    // The body is turned into text here, on the calling thread, so the background task only
    // handles strings and the callback.
    final String paramString = param.toString();
    // The task receives its inputs as params in the order url, body, callback, matching the
    // executeOnExecutor call below. doInBackground returns the packed result array, and
    // onPostExecute, which AsyncTask runs on the main thread, unpacks it.
    AsyncTask<Object, Void, Object[]> taskBuilder = new AsyncTask<Object, Void, Object[]>(){

      @Override
      protected Object[] doInBackground(Object[] params) {
        String url = (String) params[0];
        String data = (String) params[1];
        ListResultCallback callback = (ListResultCallback) params[2];
        HttpRequest request = null;
        Object[] result;
        try {
          HttpRequest pending = request = HttpRequest.create(url, true, new Object[0]).prepare()
              .timeout(AppExecutors.REQUEST_TIMEOUT);
          pending.getConnection().setRequestProperty("Content-Type", "application/json");
          pending.jsonContent = true;
          pending.getConnection().setRequestProperty("Accept", "application/json");
          // Redirects are not followed, so a 3xx reply is not chased and, not being 200, ends as
          // an "http error" result carrying that status code.
          pending.getConnection().setInstanceFollowRedirects(false);
          request = pending.send(data);
          int code = request.code();
          // Only status 200 is parsed; any other status, such as 204, is reported with the status
          // itself as the error code.
          if (code == 200) {
            result = parseListResponse(callback, request.body());
          } else {
            result = buildListResult(callback, null, code, "http error");
          }
        } catch (Exception e) {
          // Failures while connecting or sending become error code 100004 with the exception
          // message.
          result = buildListResult(callback, null, 100004, e.getMessage());
        } finally {
          // request is set once the connection is opened, so a failed send is disconnected too.
          if (request != null) {
            request.getConnection().disconnect();
          }
        }

        return result;
      }

      @Override
      protected void onPostExecute(Object[] result) {
        ListResultCallback callback = (ListResultCallback) result[0];
        // Slot 2 holds the code boxed by the result builder; any nonzero value, including a code
        // passed through from the server, goes to onError with the slot 3 message.
        int errorCode = (int) result[2];
        if (errorCode == 0) {
          @SuppressWarnings("unchecked")
          List<AdInfoEntry> items = (List<AdInfoEntry>) result[1];
          callback.onSuccess(items);
        } else {
          callback.onError(errorCode, (String) result[3]);
        }
      }
    };
    taskBuilder.executeOnExecutor(AppExecutors.NETWORK, url, paramString, callback);
  }

  // Result layout: callback, payload, error code (0 on success), message.
  public static Object[] buildListResult(ListResultCallback callback, List<AdInfoEntry> items, int errorCode,
      String message) {
    return new Object[]{callback, items, errorCode, message};
  }

  /**
   * Expects an object whose CODE is 0 and whose LIST array holds the entries. A missing CODE reads
   * as -1 and is returned as that error code, and a nonzero code is passed through with the
   * reply's message. A missing LIST gives 100001, and unparseable text gives 100003. Elements that
   * are not objects are skipped, so a list of one object and one number yields a one-item list.
   */
  public static Object[] parseListResponse(ListResultCallback callback, String response) {
    Object[] result;
    try {
      JSONObject json = new JSONObject(response);
      int retCode = json.optInt(AdTagKeys.CODE, -1);
      String message = json.optString(AdTagKeys.MESSAGE);
      if (retCode == 0) {
        JSONArray array = json.optJSONArray(JsonKeys.LIST);
        if (array != null) {
          List<AdInfoEntry> items = new ArrayList<>();
          for (int i = 0, len = array.length(); i < len; i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
              items.add(AdInfoEntry.fromJson(object));
            }
          }
          result = buildListResult(callback, items, 0, message);
        } else {
          result = buildListResult(callback, null, 100001, message);
        }
      } else {
        result = buildListResult(callback, null, retCode, message);
      }
    } catch (Exception e) {
      result = buildListResult(callback, null, 100003, e.getMessage());
    }
    return result;
  }

  /**
   * Same four-slot layout as buildListResult, with a DataPayload in slot 1.
   */
  public static Object[] buildDataResult(DataResultCallback callback, DataPayload dataPayload, int errorCode,
      String message) {
    return new Object[]{callback, dataPayload, errorCode, message};
  }

  /**
   * Unlike parseListResponse, this reads the literal keys ret and data. optInt gives 0 when ret is
   * missing, so a reply without ret counts as success if data is present. The error codes are 1
   * for a nonzero ret, 2 for missing data and 3 for unparseable text.
   */
  public static Object[] parseDataResponse(DataResultCallback callback, String response) {
    Object[] objects;
    try {
      final JSONObject json = new JSONObject(response);

      if (json.optInt("ret") == 0) {
        JSONObject object = json.optJSONObject("data");
        if (object != null) {
          DataPayload data = new DataPayload();
          // The null fallback leaves sessionId and packageName null when their keys are absent,
          // rather than empty strings.
          data.sessionId = object.optString(EventKeys.SESSION_ID, null);
          data.packageName = object.optString(EventKeys.PACKAGE_NAME, null);

          objects = buildDataResult(callback, data, 0, "success");
        } else {
          objects = buildDataResult(callback, null, 2, "data is null");
        }
      } else {
        objects = buildDataResult(callback, null, 1, "1");
      }
    } catch (Exception e) {
      objects = buildDataResult(callback, null, 3, e.getMessage());
    }
    return objects;
  }
}
