package hczx.hospital.patient.app.data.models;

import java.util.List;

/**
 * Package-private, with no constructor arguments or accessors, so code outside this class cannot
 * read month or days directly.
 */
class CostMonthlyModel {
    /*
     * "hisNo":"01",
     //住院号
     "days":[
     {"month": "1" ,                                  // 消费月
     "day": "", // 消费日
     "officeName": "",
     "totalCost": 1000.00,
     "payType": "1",                                    // 费用类型 1-住院预交费  2-门诊交费  3-病房交费
     "detailHint": "没有数据", // 如果没有每日消费的详情则给出提示
     "costUrl": "",           // 每日消费详情的URL
     }
     ]*/

     private String month;
     private List<CostDailyModel> days;

}
