package com.example.anpaandroid.data.user

/**
 * AnPai Pro 功能
 * ProFeatureManager.isFeatureAvailable 按功能判断；免费用户都不可用
 */
enum class ProFeature {
    // 无限 AI 解析
    UNLIMITED_AI,
    // 深度思考模式
    DEEP_THINKING,
    // 语音输入
    VOICE_INPUT,
    // 图片识别
    IMAGE_RECOGNITION,
    // 发散模式
    DIVERGENT_MODE
}
