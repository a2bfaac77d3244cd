package com.example.anpaandroid.data.ai;

/**
 * AI 配置
 * - MAX_TOKENS: 最大输出 token 数（控制回复长度）
 * - TEMPERATURE: 采样温度，越低越稳定
 * - REASONING_EFFORT: 推理强度
 */
public final class AIConfig {
    public static final int $stable = 0;

    /** 快速模式 */
    public static final int MAX_TOKENS_FAST = 1024;
    public static final double TEMPERATURE_FAST = 0.1;

    /** 视觉模型 */
    public static final int MAX_TOKENS_VISION = 2048;

    /** 深度分析 */
    public static final int MAX_TOKENS_DEEP = 4096;
    public static final String REASONING_EFFORT_MEDIUM = "medium";

    /**
     * The only instance. The private constructor stops others from being made.
     */
    public static final AIConfig INSTANCE = new AIConfig();

    private AIConfig() {}
}
