/*
 * Declares an empty class with no members or behaviour.
 */
package org.selrabex.downloads

class DownloadActionDialog
