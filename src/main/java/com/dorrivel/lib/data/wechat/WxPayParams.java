/*
 * Builds the parameter map for a WeChat Pay app order and serialises it to XML. The constructor
 * fills every field and signs the map last. toXml writes a flat escaped string, while paramsToXML
 * produces an indented document through a SAX transformer. Both write elements in HashMap
 * iteration order, which need not match insertion order.
 */
package com.dorrivel.lib.data.wechat;

import android.util.Log;

import com.dorrivel.lib.util.Base64;
import com.dorrivel.lib.util.NetWorkUtil;
import com.dorrivel.lib.util.SignUtils;
import com.dorrivel.lib.util.WeChatConfig;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.security.SecureRandom;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.helpers.AttributesImpl;

public class WxPayParams {

    private Map<String, Object> params = new HashMap<>();

    public WxPayParams(String productName, String orderNo, String price, String description) {

        params.put("appid", WeChatConfig.APP_ID);
        params.put("mch_id", WeChatConfig.MCH_ID);
        // nonce_str is the Base64 encoding of a random non-negative int's decimal digits; for
        // example 123456 becomes the Base64 of the bytes "123456".
        params.put("nonce_str", Base64.encode(String.valueOf(new SecureRandom().nextInt(Integer.MAX_VALUE)).getBytes()));
        params.put("body", productName);
        params.put("out_trade_no", orderNo);
        // price is stored as given, with no unit conversion.
        params.put("total_fee", price);
        params.put("spbill_create_ip", NetWorkUtil.getIpAddress());
        params.put("notify_url", WeChatConfig.NOTIFY_URL);
        params.put("trade_type", "APP");
        params.put("input_charset","UTF-8");
        params.put("attach", description);
        // sign must stay the last entry: SignUtils.sign receives the map before the sign key
        // exists, so the signature covers only the other fields.
        params.put("sign", SignUtils.sign(params));
    }

    /**
     * Values are appended through string conversion with XML escaping, and a null value is
     * written as empty text.
     */
    public String toXml() {
        StringBuilder sb = new StringBuilder();
        sb.append("<xml>");
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            sb.append("<").append(entry.getKey()).append(">").append(escapeXml(entry.getValue())).append("</").append(entry.getKey()).append(">");
        }
        sb.append("</xml>");

        Log.e("XML_SAX:", sb.toString());
        return sb.toString();
    }

    private static String escapeXml(Object value) {
        if (value == null) {
            return "";
        }
        // & is replaced first so the ampersands of the entities added next are not escaped again;
        // "a<b&c" becomes "a&lt;b&amp;c".
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public String paramsToXML(){
        String paramsXML = "";
        try{
            //创建写出流
            StringWriter sw = new StringWriter();
            //写出准备
            StreamResult sr = new StreamResult(sw);
            //定义转换器
            TransformerHandler handler = ((SAXTransformerFactory) SAXTransformerFactory.newInstance()).newTransformerHandler();
            handler.setResult(sr);
            //设置编码和缩进
            Transformer transformer = handler.getTransformer();
            // The declared encoding is ISO8859-1 and the output is indented, unlike the compact
            // toXml string.
            transformer.setOutputProperty(OutputKeys.ENCODING, "ISO8859-1");
            transformer.setOutputProperty(OutputKeys.INDENT,"yes");
            //创建开始
            handler.startDocument();
            //创建根元素
            AttributesImpl att = new AttributesImpl();
            handler.startElement("", "", "xml", att);
            //创建子元素
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                handler.startElement("", "", entry.getKey(), att);
                // Every value is cast to String; a null or non-String value throws, and the catch
                // below then leaves the result as the empty string.
                String text_str = (String) entry.getValue();
                handler.characters(text_str.toCharArray(), 0, text_str.length());
                handler.endElement("", "", entry.getKey());
            }
            //设置根元素结束标签
            handler.endElement("", "" ,"xml");
            //创建结束
            handler.endDocument();
            paramsXML = sw.getBuffer().toString();
        }catch(Exception e){
            e.printStackTrace();
        }
        System.out.println("SAX:"+paramsXML);
        return paramsXML;
    }
}
