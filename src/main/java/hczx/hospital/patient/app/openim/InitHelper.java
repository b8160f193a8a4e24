/*
 * Sets up the IM SDK from the Application, only in the main process: it binds the UI
 * customisations first, then initialises the SDK through LoginHelper, then turns on SDK log
 * output.
 */
package hczx.hospital.patient.app.openim;

import android.app.Application;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.wxlib.util.SysUtil;

public class InitHelper {

	public static void initYWSDK(Application application) {
		// 仅在主进程初始化
		boolean mainProcess = SysUtil.isMainProcess();
		if (mainProcess) {
			// 初始化聊天界面的定制（可选）
			CustomHelper.initCustom();
			// 登录相关类（必选）
			LoginHelper.getInstance().initSDK_Sample(application);
			YWAPI.enableSDKLogOutput(true);
		}

	}

}
