// Stand-in for the 3DSpace server's list of strings (the host can't be had here).
package matrix.util;

import java.util.ArrayList;

public class StringList extends ArrayList<String> {
}
