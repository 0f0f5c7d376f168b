/*
 * Injection contract that FlowComponentActivity casts its component to, then uses to inject
 * BaseDeepLinkActivity instances.
 */
package com.briretia.commonbiz.utils.flows;

public interface FlowComponent {  void injectFlow(BaseDeepLinkActivity baseDeepLinkActivity); }
