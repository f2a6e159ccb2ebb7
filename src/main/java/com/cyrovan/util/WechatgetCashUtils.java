/*
 * Sends a payout request to the merchant transfer endpoint and returns a JSON object whose status
 * is "success" or "error". createOrder first checks the inputs and converts the amount to whole
 * hundredths. It then loads the endpoint and merchant settings from wechat.properties, fills an
 * XML template, signs a parameter map with the key, posts the XML and reads the XML reply through
 * XStream. Failures in input checks, configuration or the HTTP post return early with status
 * "error" and a null obj.
 */
package com.cyrovan.util;

import com.cyrovan.beans.WechatgetCash;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 微信提现 -创建订单
 */
public class WechatgetCashUtils {
	/**
	 * Synchronized on the class, so concurrent calls run one at a time. UserName is not checked
	 * for blank.
	 */
	public static synchronized JSONObject createOrder(String desc , String openId , String ip , String orderSn , String amount , String UserName) {
			JSONObject result = new JSONObject();
			if(StringUtils.isBlank(desc)||StringUtils.isBlank(openId)||StringUtils.isBlank(ip)||StringUtils.isBlank(orderSn)||StringUtils.isBlank(amount)){
				Log.error("",null);
				result.put("status", "error");
				result.put("msg", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
				result.put("obj",null);
				return result;
			}
			double relAmount = 0;
			try {
				// Converts decimal units to hundredths, e.g. "0.5" gives 50.0 and "12.34" gives
				// 1234.0. A non-numeric string goes to the catch block.
				relAmount = Math.round((Double.parseDouble(amount)) * 100);
			} catch (Exception e1) {
				Log.error("",e1);
				result.put("status", "error");
				result.put("msg", "");
				result.put("obj",null);
				return result;
			}
			// Amounts that round to zero are rejected here, e.g. "0.004" gives 0.4, which rounds
			// to 0.
			if(relAmount==0){
				Log.error("",null);
				result.put("status", "error");
				result.put("msg", "");
				result.put("obj",null);
				return result;
			}
			//企业付款到提现地址
			String wx_transfers = PropertiesUtil.getValue("wechat.properties", "we_transfers");
			//商户申请的公众号APPID
			String mchappid = PropertiesUtil.getValue("wechat.properties", "mchappid");
			//商户号
			String mchid = PropertiesUtil.getValue("wechat.properties", "mchid");
			//密钥
			String wx_key = PropertiesUtil.getValue("wechat.properties", "wx_key");
			// All four settings must be present before a request is built.
			if (StringUtils.isBlank(wx_transfers) ||StringUtils.isBlank(mchappid) ||StringUtils.isBlank(mchid) ||StringUtils.isBlank(wx_key)	) {
				Log.error("",null);
				result.put("status", "error");
				result.put("msg", "");
				result.put("obj",null);
				return result;
			}
			String PayTemplet ="<xml><mch_appid>APPID</mch_appid><device_info>WEB</device_info>"
					 	+"<mchid>MERCHANT</mchid><nonce_str>1add1a30ac87aa2db72f57a2375d8fec</nonce_str>"
		                + "<openid>UserFrom</openid><spbill_create_ip>IP</spbill_create_ip>"
		                    +"<partner_trade_no>PAY_NO</partner_trade_no><amount>TOTAL</amount><desc>DESC</desc>"
		                    + "<check_name>FORCE_CHECK</check_name><re_user_name>UserName</re_user_name>"
		                    + "<sign>SIGN</sign></xml>";
			//拼接参数并签名
			PayTemplet = PayTemplet.replace("APPID", mchappid);
			// String.replace swaps every occurrence of a placeholder. Caller-supplied values are
			// XML-escaped before insertion, but the two configuration values are not.
			PayTemplet = PayTemplet.replace("MERCHANT", mchid);
			PayTemplet = PayTemplet.replace("UserFrom", StringEscapeUtils.escapeXml(openId));
			PayTemplet = PayTemplet.replace("IP", StringEscapeUtils.escapeXml(ip));
			PayTemplet = PayTemplet.replace("PAY_NO", StringEscapeUtils.escapeXml(orderSn));
			// relAmount already holds a whole number, so the int cast only drops the ".0", e.g.
			// 50.0 becomes "50".
			PayTemplet = PayTemplet.replace("TOTAL", StringEscapeUtils.escapeXml(((int) relAmount) + ""));
			PayTemplet = PayTemplet.replace("UserName",StringEscapeUtils.escapeXml(UserName));
			PayTemplet = PayTemplet.replace("DESC", StringEscapeUtils.escapeXml(desc));
			Map<String, String> params = new HashMap<String, String>();
			params.put("device_info", "WEB");
			params.put("", mchid);
			params.put("appid", mchappid);
			params.put("nonce_str", "");
			params.put("spbill_create_ip", ip);
			params.put("partner_trade_no",  orderSn);
			params.put("amount", (((int) relAmount) + ""));
			params.put("openid", openId);
			// The signature is computed from this map rather than from the filled template, and it
			// replaces the SIGN placeholder last.
			String sign = SignatureUtils.signature(params, wx_key);
			PayTemplet = PayTemplet.replace("SIGN", sign);
			String response = "";
			try {
				response = HttpUtils.post(wx_transfers, PayTemplet);
			} catch (Exception e) {
				Log.error("",e);
				result.put("status", "error");
				result.put("msg", "");
				result.put("obj",null);
				return result;
			}
			// The reply's root element "xml" is mapped to WechatgetCash, and allowTypes limits
			// deserialization to that class.
			XStream xStreamForResponseData = new XStream(new DomDriver());
			xStreamForResponseData.alias("xml", WechatgetCash.class);
			xStreamForResponseData.allowTypes(new Class[] { WechatgetCash.class });
			WechatgetCash cash = (WechatgetCash) xStreamForResponseData.fromXML(response);
			// Success requires both return_code and result_code to equal SUCCESS. The success
			// result carries no obj entry.
			if ("SUCCESS".equals(cash.getReturn_code())&&"SUCCESS".equals(cash.getResult_code())) {
				Log.error(""+cash.getPartner_trade_no(), null);
				result.put("status", "success");
				result.put("msg", "");
				return result;
			} else {
				Log.error(""+cash.getReturn_msg()+cash.getErr_code(), null);
				result.put("status", "error");
				result.put("msg", "");
				result.put("obj",null);
				return result;
			}
		}
}
