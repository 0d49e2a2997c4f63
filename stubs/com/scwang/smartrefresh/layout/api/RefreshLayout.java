// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface: the kernel 2.x one under the old name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
