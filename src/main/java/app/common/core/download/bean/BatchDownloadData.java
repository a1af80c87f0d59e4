package app.common.core.download.bean;

/**
 * A batch download.
 */
public class BatchDownloadData {
}
