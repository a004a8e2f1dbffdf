package com.meltevik.company.mvp.model.entity

/**
 * Row of the old message lists (OrgAdminService.getSignMessageList/getMessageList); no caller reads it.
 */
class MessageModelEntity
