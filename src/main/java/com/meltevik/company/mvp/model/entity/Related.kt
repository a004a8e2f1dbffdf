package com.meltevik.company.mvp.model.entity

import java.util.ArrayList

/**
 * @description: 推荐楼盘
 */
data class Related(
        val project_id: String?, //楼盘id
        val project_name: String?, //楼盘名称
        val xunfang_id: String?, //询房id
        val xunfang_name: String?, //询房号
        val ptel: String?, //所属项目销售电话
        val project_image: String?, //楼盘图片
        val cur_price: String?, //当前价格
        val district: String?, //楼盘区域
        val project_label1: String?, //服务标签
        val project_label2: String?, //服务标签
        val project_label3: String?, //服务标签
        val project_label4: String?, //服务标签
        val project_tags: ArrayList<String>?, //项目标签
        val live3d: String? //3d标识
)
