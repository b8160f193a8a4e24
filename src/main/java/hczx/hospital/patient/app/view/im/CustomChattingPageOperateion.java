/*
 * Hands its Pointcut to IMChattingPageOperateion and overrides nothing, so every chatting-page
 * operation keeps the kit's own behaviour.
 */
package hczx.hospital.patient.app.view.im;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;

/**
 * 聊天页面操作定制, bound to CHATTING_FRAGMENT_OPERATION_POINTCUT by CustomHelper. Taps on messages are left to
 * the kit (the inherited methods take none).
 */
public class CustomChattingPageOperateion extends IMChattingPageOperateion {

    public CustomChattingPageOperateion(Pointcut pointcut) {
        super(pointcut);
    }
}
