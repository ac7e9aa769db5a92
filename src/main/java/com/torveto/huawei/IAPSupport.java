/*
 * Builds a Huawei in-app purchase request with fixed settings and a caller-supplied amount, and
 * checks SHA256withRSA signatures over purchase data against a Base64 public key held in a static
 * field. The key must be assigned before doCheck is called; until then every check returns false
 * without verifying.
 */
package com.torveto.huawei;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.huawei.hms.support.api.entity.iap.GetBuyIntentWithPriceReq;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class IAPSupport {
    // 华为公钥 PublicKey
    public static String PUBLIC_KEY;
    //验签使用的签名算法
    private static final String SIGN_ALGORITHMS = "SHA256WithRSA";
    private static final String TAG = "HMS_LOG_CipherUtil";

    /**
     * 创建getBuyIntent，配置基本参数
     */
    static GetBuyIntentWithPriceReq createGetBuyIntentWithPriceReq(String payMount) {
        GetBuyIntentWithPriceReq req = new GetBuyIntentWithPriceReq();
        //充值的货币，人民币写CNY
        req.currency = "CNY";
        //开发者透传信息
        req.developerPayload = "test";
        //商品价格类型，此处固定为0
        req.priceType = 0;
        // sdkChannel, serviceCatalog, country and currency are constants; only amount and the
        // timestamp-based productId vary, so two calls in the same millisecond get the same
        // productId.
        req.sdkChannel = "1";
        //商品名称
        req.productName = "test: product";
        //支付金额
        req.amount = payMount;
        //商品ID，此处用当前时间戳
        req.productId = String.valueOf(System.currentTimeMillis());
        req.serviceCatalog = "X6";
        req.country = "CN";

        return req;
    }


    /**
     * 验证签名
     *
     * @param content   待验签的内容
     * @param signValue 验签的base64值
     * @return 返回验签的结果
     */
    static boolean doCheck(String content, String signValue) {
        // Covers both null and empty keys, so no decoding is attempted without a key.
        if (TextUtils.isEmpty(PUBLIC_KEY)) {
            Log.e(TAG, "publicKey is null");
            return false;
        }

        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));

            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);

            signature.initVerify(pubKey);
            // The signer must have signed the same UTF-8 bytes; a null content throws
            // NullPointerException here, which none of the catch blocks handles.
            signature.update(content.getBytes("utf-8"));

            byte[] signed = Base64.decode(signValue, Base64.DEFAULT);

            // A well-formed but non-matching signature gives false here; only exceptions reach the
            // catch blocks.
            return signature.verify(signed);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "doCheck NoSuchAlgorithmException" + e);
        } catch (InvalidKeySpecException e) {
            Log.e(TAG, "doCheck InvalidKeySpecException" + e);
        } catch (InvalidKeyException e) {
            Log.e(TAG, "doCheck InvalidKeyException" + e);
        } catch (SignatureException e) {
            Log.e(TAG, "doCheck SignatureException" + e);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "doCheck UnsupportedEncodingException" + e);
        }
        // Each caught exception is logged and ends here with false, the same result as a mismatch.
        return false;
    }
}
