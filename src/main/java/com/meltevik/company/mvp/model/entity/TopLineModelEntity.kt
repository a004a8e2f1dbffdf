package com.meltevik.company.mvp.model.entity

/**
 * Row of the old news list (OrgAdminService.getNewsList); no caller reads it.
 */
class TopLineModelEntity
