/*
 * Supplies the Japanese text for the Resource Palette import and export dialogs as an
 * ArrayResourceBundle. Each public int constant is an index into the contents array, and
 * getContents hands that array to the base class, which finds a message by its index. The
 * constants and the array entries are linked only by position. Adding, removing or reordering a
 * string therefore means renumbering every constant after it.
 */
package oracle.jdevimpl.rescat2.dialogs.importexport;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Contains the Japanese localizable messages for the JDeveloper Resource Palette
 * import/export dialogs.
 */
public final class ImportExportBundle_ja extends ArrayResourceBundle
{
  /**
   * Indices run from 0 to 52 with no gaps, one for each array entry, and index n selects the
   * (n+1)th string; for example, IMPORT_PROMPT_TEXT = 1 picks the second entry.
   */
  public static final int  IMPORT_DIALOG_TITLE = 0;
  public static final int  IMPORT_PROMPT_TEXT = 1;
  /**
   * The CATALOGS_ONLY and CONNECTIONS_ONLY prompts sit right after the general prompt, and the
   * export group at 11 and 12 keeps the same order.
   */
  public static final int  IMPORT_PROMPT_TEXT_CATALOGS_ONLY = 2;
  public static final int  IMPORT_PROMPT_TEXT_CONNECTIONS_ONLY = 3;
  public static final int  IMPORT_ERRORS_TITLE = 4;
  public static final int  IMPORT_PROMPT_ERRORS = 5;
  public static final int  IMPORT_BUTTON_TEXT = 6;
  public static final int  IMPORT_STATUS_TITLE = 7;
  public static final int  IMPORT_STATUS_PROMPT = 8;
  /**
   * Export constants 9 to 17 repeat the layout of the import constants 0 to 8, so the matching
   * strings sit exactly nine entries apart.
   */
  public static final int  EXPORT_DIALOG_TITLE = 9;
  public static final int  EXPORT_PROMPT_TEXT = 10;
  public static final int  EXPORT_PROMPT_TEXT_CATALOGS_ONLY = 11;
  public static final int  EXPORT_PROMPT_TEXT_CONNECTIONS_ONLY = 12;
  public static final int  EXPORT_ERRORS_TITLE = 13;
  public static final int  EXPORT_PROMPT_ERRORS = 14;
  public static final int  EXPORT_BUTTON_TEXT = 15;
  public static final int  EXPORT_STATUS_TITLE = 16;
  public static final int  EXPORT_STATUS_PROMPT = 17;
  public static final int  EXPORT_FILE_OVERWRITE_PROMPT = 18;
  public static final int  BROWSE_LABEL = 19;
  public static final int  BROWSE_BUTTON = 20;
  /**
   * Catalog and connection appear twice: as tree node labels here at 21 and 22, and as status
   * table types at 44 and 45. The entries are separate, so either pair can change alone.
   */
  public static final int  NODE_CATALOGS = 21;
  public static final int  NODE_CONNECTIONS = 22;
  public static final int  TREE_CATALOGS_AND_CONNECTIONS = 23;
  public static final int  TREE_CATALOGS = 24;
  public static final int  TREE_CONNECTIONS = 25;
  public static final int  ERRORS_LABEL = 26;
  public static final int  FAIL_ON_FIRST_ERROR = 27;
  public static final int  IGNORE_ERRORS = 28;
  public static final int  DUPLICATE_NAMES_LABEL = 29;
  public static final int  RAISE_ERROR = 30;
  public static final int  REPLACE_EXISTING = 31;
  public static final int  SKIP_IMPORT = 32;
  public static final int  STATUS_ERROR_MESSAGE = 33;
  public static final int  STATUS_PROMPT = 34;
  public static final int  STATUS_DETAILS = 35;
  public static final int  STATUS_ERROR_DETAILS = 36;
  public static final int  STATUS_TABLE_NAME_COLUMN = 37;
  public static final int  STATUS_TABLE_TYPE_COLUMN = 38;
  public static final int  STATUS_TABLE_STATUS_COLUMN = 39;
  public static final int  STATUS_COMPLETED_SUCCESS = 40;
  public static final int  STATUS_COMPLETED_WITH_ERRORS = 41;
  public static final int  STATUS_COMPLETED_FAILED = 42;
  public static final int  STATUS_INCOMPLETE = 43;
  public static final int  STATUS_CATALOG_TYPE = 44;
  public static final int  STATUS_CONNECTION_TYPE = 45;
  public static final int  STATUS_UNKNOWN_TYPE = 46;
  public static final int  STATUS_MESSAGE_SUCCESS = 47;
  public static final int  STATUS_MESSAGE_SUCCESS_OVERWROTE_DUPLICATE = 48;
  public static final int  STATUS_MESSAGE_SUCCESS_SKIPPED_DUPLICATE = 49;
  public static final int  STATUS_MESSAGE_FAILED = 50;
  /**
   * STATUS_MESSAGE_UNKNOWN (51) and STATUS_UNKNOWN_TYPE (46) hold the same text but are distinct
   * entries.
   */
  public static final int  STATUS_MESSAGE_UNKNOWN = 51;
  /**
   * This is the highest index, so it must equal contents.length - 1, which is 52 for the 53
   * entries below.
   */
  public static final int  STATUS_ERROR_DIALOG_TITLE = 52;

  /**
   * Returns the static array itself, so the base class reads the same entries that the constants
   * index.
   */
  @Override
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * The entries must stay in constant order: the first string is for IMPORT_DIALOG_TITLE (0) and
   * the last is for STATUS_ERROR_DIALOG_TITLE (52).
   */
  private static final Object[] contents =
  {
    "カタログと接続のインポート",
    "インポートするカタログおよび接続が含まれるアーカイブ・ファイルを選択します。カタログには関連付けられたすべての接続が自動的に含まれる点に注意してください。",
    "インポートするカタログが含まれるアーカイブ・ファイルを選択します。カタログには関連付けられたすべての接続が自動的に含まれる点に注意してください。",
    "インポートする接続を含むアーカイブ・ファイルを選択します。",
    "インポート・エラー",
    "重複したリソース名とエラーの処理方法を決定してください。",
    "インポート(&I)",
    "インポート・ステータス",
    "インポート・ステータス:",
    "カタログと接続のエクスポート",
    "エクスポートしたカタログおよび接続を含めるアーカイブ・ファイルを指定してください。カタログには関連付けられたすべての接続が自動的に含まれる点に注意してください。",
    "エクスポートしたカタログを含めるアーカイブ・ファイルを指定してください。カタログには関連付けられたすべての接続が自動的に含まれる点に注意してください。",
    "エクスポートした接続を含めるアーカイブ・ファイルを指定してください。",
    "エクスポート・エラー",
    "エクスポート・プロセス中のエラーの処理方法を決定してください。",
    "エクスポート(&X)",
    "エクスポート・ステータス",
    "エクスポート・ステータス:",
    "ターゲット・ファイルはすでに存在します。上書きしますか。",
    "アーカイブ・ファイル名(.rcx)(&F):",
    "参照(&B)...",
    "カタログ",
    "接続",
    "カタログと接続(&C):",
    "カタログ(&C):",
    "接続(&C):",
    "エラー(&R):",
    "最初のエラーで失敗",
    "エラーの無視",
    "重複した名前(&D):",
    "エラー発生",
    "上書き",
    "インポートのスキップ",
    "エラー・メッセージ(&R):",
    "エラー情報を参照するには失敗したアイテムを選択してください。",
    "ステータスの詳細(&S):",
    "エラー詳細の表示(&W)...",
    "名前",
    "タイプ",
    "ステータス",
    "正常に完了しました",
    "エラーで完了しました",
    "正常に完了しませんでした",
    "不完全",
    "カタログ",
    "接続",
    "不明",
    "成功",
    "成功 - 重複を上書きしました",
    "成功 - 重複をスキップしました",
    "失敗",
    "不明",
    "エラー・ステータス"
  };
}
