/*
 * Holds the IM app key string and a static map from names to YWEnvType environments, which the
 * static initializer creates empty.
 */
package hczx.hospital.patient.app.openim;

import com.alibaba.tcms.env.YWEnvType;

import java.util.HashMap;
import java.util.Map;

public class Constant {
	public static final String IM_APPKEY = "YOUR_IM_APPKEY";

	public static final Map<String, YWEnvType> map;
	static {
		map = new HashMap<String, YWEnvType>();
	}
}
