/*
 * Defines, once at class load, the fixed set of credential entries held in apiKeyDefinitions, each
 * describing one setting key, its display label, a description, a sample value and a flag.
 */
package app.crm;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class ApiKeyDefinitions {
    public static final List apiKeyDefinitions;
    static {
        // Order of the array is the order of the entries; only the last, whose sample value is a
        // JSON object, passes true as its final flag.
        List definitions = CollectionsKt.listOf(new ApiKeyEntry[]{new ApiKeyEntry(
                "geminiApiKey",
                "Gemini API Key",
                "AI-обработка фото меню, генерация описаний, голосовой ассистент.",
                "AIza…",
                false
        ), new ApiKeyEntry(
                "openaiApiKey",
                "OpenAI API Key",
                "Переводы, генерация изображений блюд, AI-описания.",
                "sk-…",
                false
        ), new ApiKeyEntry(
                "googleMapsApiKey",
                "Google Maps / Places API Key",
                "Серверные вызовы Places через прокси llm-proxy (отдельный серверный ключ).",
                "AIza…",
                false
        ), new ApiKeyEntry(
                "googleOauthClientSecret",
                "Google OAuth Client Secret",
                "Вход через Google на admin.menu-service.example и клиентских меню *.menu-service.example.",
                "GOCSPX-…",
                false
        ), new ApiKeyEntry(
                "googleCredentials",
                "Google Service Account JSON",
                "Сервис-аккаунт crm-lambda@example-project (Vertex AI / Imagen). Вставь весь JSON.",
                "{ \"type\": \"service_account\", … }",
                true
        )});
        // The field is assigned once here and never reassigned, since it is final.
        apiKeyDefinitions = definitions;
    }
}
