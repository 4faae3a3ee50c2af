package app.locale;

/**
 * Holds only a static factory. Being abstract, it cannot be instantiated directly.
 */
public abstract class CallStrings {

   /**
    * Builds the Japanese bundle of call-related labels.
    */
   public static final StringBundle createLabels() {
      // Arguments are positional, so each string must stay in the slot the StringBundle
      // constructor expects. Repeated texts such as 発信, 着信 and 文字起こし fill separate slots and must
      // not be merged. Braced tokens like {pin}, {score} and {ok} stay untranslated. Each call
      // creates a new bundle.
      return new StringBundle("発信", "履歴", "アカウント", "回線品質",
            "番号または SIP アドレス", "発信", "削除",
            "会議 · {ext}", "相手同士をつなぐ", "マイク",
            "オーディオ", "保留", "転送", "キーパッド",
            "文字起こし", "ビデオ", "カメラ",
            "着信中…", "発信中…", "呼出中…",
            "通話中", "保留中", "通話終了", "エラー",
            "通話を転送",
            "「今すぐ」は相手を直接その番号に転送します。「先に確認」はまず自分で転送先に発信し（相手は保留で待機）、その後「相手同士をつなぐ」をタップします。",
            "先に確認", "今すぐ", "キャンセル",
            "音声の出力先", "選択中", "受話口",
            "スピーカー", "Bluetooth ヘッドセット",
            "有線ヘッドセット",
            "PIN を送信しました: {pin}",
            "接続後に PIN を求められます: {pin}",
            "会議室の自動音声がコードを尋ねます",
            "送信済み", "PIN を送信", "聞き取り中…",
            "通話品質", "品質 {score}/5",
            "品質 {score}/5 • ロス {loss}%", "通話履歴", "すべて",
            "アカウント #{id}", "通話の文字起こし",
            "文字起こし",
            "通話のテキストが見つかりませんでした。",
            "コピー", "閉じる", "対応可能", "着信音",
            "取込中／通話中", "おやすみモード",
            "オフライン", "データなし", "デフォルト",
            "選択した着信音", "着信音を選択",
            "自動（RFC 2833）", "インバンド（音声内）",
            "標準", "ダブル", "ハートビート", "強め",
            "SIP サービス",
            "登録を維持し、バックグラウンドで着信を受けます",
            "着信", "SIP 着信の通知", "着信",
            "SIP エンジンを起動中…",
            "アカウントが設定されていません",
            "登録済み: {ok}/{total}", "未サインイン",
            "登録を確認しました",
            "ユーザー名またはパスワードが違います",
            "サーバーから SIP エラー",
            "サーバーが認証を要求しませんでした（レジストラではないか、ポートが違います）",
            "サーバーがサポートされていない認証アルゴリズムを要求しています",
            "サーバーが応答しませんでした（タイムアウト）",
            "サーバー名を解決できません（DNS）",
            "このサーバーアドレスは許可されていません",
            "応答が SIP ではないようです",
            "サーバーに接続できませんでした",
            "ネットワークエラー");
   }
}
