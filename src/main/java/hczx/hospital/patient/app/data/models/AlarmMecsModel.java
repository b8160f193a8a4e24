/*
 * One selectable entry in a reminder setup, which may be a medicine, a lab test, an exam or a
 * doctor's advice, told apart only by the mecType code. The sample JSON shows separate
 * take/check/fill/adv arrays with their own key names, but this class flattens them into a single
 * shape with mecId and mecName. The class suppresses the serial warning and declares no
 * serialVersionUID, so Java computes a default one from the class structure. Adding or removing
 * members changes that value, and previously serialized instances then fail to deserialize.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/*
 *   "mecs": {
       "take": [                    
           {// 用药设置展示数据实体
               	"mecId":"",//药品主键
               	"mecName":"",//药品名称
               	"mecType":"",//药品类型
               	"eatCnt":"",//服用数量
               	"eatMemo":"",//用药描述
               	"selected":""//是否选中0 不选中，1选中
           }
       ],
       "check":[
           {// 检验展示数据实体
               "checkId":"",//检验主键
               "checkName":"",//检验名称
               "checkMemo":"",//检验备注
               "selected":""//是否选中0 不选中，1选中
           }
       ],
       "fill":[
   		{//检查展示数据实体
   		    "fillId":"",//检查主键
   		    "fillName":"",//检查名称
   		    "fillMemo":"",//检查备注
   		    "selected":""//是否选中0 不选中，1选中
   		 }
       ],
       "adv": {
           "doctor": {
               "doctorName": "",
               "officeName": "",
               "docPhoto": "",
               "docUrl": ""
           },
           "advs": [
               {
                   "advId": "",
                   "advName": "",
                   "advMemo": "",
                   "appntTime": "",
                   "advClsCode": "",
                   "advCls": "",
                   "selected":""//是否选中0 不选中，1选中
               }
           ]
       }
   }
 */
@SuppressWarnings("serial")
public class AlarmMecsModel implements Serializable {
    /**
     * "mecId":"",//药品主键 ---
     */
    private String mecId;
    /**
     * "mecName":"",//药品名称---检查检验医嘱名称
     */
    private String mecName;
    /**
     * "mecType":"",// 用药 0 检验 1 检查 2 医嘱 8
     */
    private String mecType;
    /**
     * "eatCnt":"",//服用数量 ---
     */
    private Integer eatCnt;
    /**
     * "eatMemo":"",//用药描述
     */
    private String eatMemo;
    /**
     * "selected":""//是否选中0 不选中，1选中
     */
    private String selected;

    public String getMecId() {
        return mecId;
    }

    public void setMecId(String mecId) {
        this.mecId = mecId;
    }

    public String getMecName() {
        return mecName;
    }

    public void setMecName(String mecName) {
        this.mecName = mecName;
    }

    /**
     * The type codes are strings, so compare them with equals("0") and not with numbers.
     */
    public String getMecType() {
        return mecType;
    }

    public void setMecType(String mecType) {
        this.mecType = mecType;
    }

    /**
     * Boxed, so this returns null when the count was absent; auto-unboxing the result into an int
     * throws NullPointerException.
     */
    public Integer getEatCnt() {
        return eatCnt;
    }

    public void setEatCnt(Integer eatCnt) {
        this.eatCnt = eatCnt;
    }

    public String getEatMemo() {
        return eatMemo;
    }

    public void setEatMemo(String eatMemo) {
        this.eatMemo = eatMemo;
    }

    /**
     * The flag is the string "0" or "1", not a boolean; a null value is neither, so test it with
     * "1".equals(...).
     */
    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public AlarmMecsModel() {
        super();
    }

    /**
     * Concatenates the fields with no separator, so the values run together in the output.
     */
    @Override
    public String toString() {
        return "AlarmMecsModel{" +
                "mecId=" + mecId +
                "mecName=" + mecName +
                "mecType=" + mecType +
                "eatCnt=" + eatCnt +
                "eatMemo=" + eatMemo +
                "selected=" + selected +
                "}";
    }

}
