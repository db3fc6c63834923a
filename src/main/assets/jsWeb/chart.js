// Shared code of the chart pages. EchartView calls each page's refreshData with JSON texts; the
// page hands them to one of these helpers, which draws with ECharts. A touched point is reported
// through window.Android.toolTips (missing values as "undefined", shown by the app as "--").
var chart;

function C() {
    if (!chart) {
        var div = document.createElement('div');
        div.style.cssText = 'position:absolute;left:0;top:0;right:0;bottom:0';
        document.body.appendChild(div);
        chart = echarts.init(div);
        window.onresize = function () { chart.resize(); };
    }
    return chart;
}

// JSON text to value. A JSON string holding a single-quoted array (stress day's empty call) is read once more.
function J(s) {
    var v = JSON.parse(s);
    return typeof v === 'string' ? JSON.parse(v.replace(/'/g, '"')) : v;
}

// A day's list of [time, value] pairs; a lone pair (blood pressure's empty call) is wrapped.
function L(s) {
    var v = J(s);
    return v.length && !Array.isArray(v[0]) ? [v] : v;
}

// "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm" or a bare date to local milliseconds; null otherwise.
function T(s) {
    var m = String(s).match(/\d+/g);
    return m && m.length >= 3 ? new Date(+m[0], m[1] - 1, +m[2], +(m[3] || 0), +(m[4] || 0), +(m[5] || 0)).getTime() : null;
}

function V(v) {
    return v && typeof v === 'object' ? v.value : v;
}

function S(v) {
    v = V(v);
    return v == null || v === '' ? 'undefined' : String(v);
}

function tip(i, a, b, c, d) {
    if (!window.Android) return;
    if (arguments.length > 3) Android.toolTips(i, S(a), S(b), S(c), S(d));
    else Android.toolTips(i, S(a), S(b));
}

function base(o, x, series, text) {
    return {
        animation: false,
        color: [o.color || '#4B63AA', o.color2 || '#00A789', '#808CC4', '#F2A14B'],
        grid: {left: 8, right: 16, top: 24, bottom: 8, containLabel: true},
        tooltip: {trigger: 'axis', confine: true, formatter: text},
        xAxis: x,
        yAxis: {type: 'value', scale: !!o.scale, name: o.unit, splitLine: {lineStyle: {type: 'dashed'}}},
        series: series
    };
}

// Values over one day: d is the day, lists are JSON lists of [time, value] (one line or bar series each).
function day(d, lists, o) {
    o = o || {};
    lists = lists.map(L);
    var t = T(d), first = lists[0];
    var series = lists.map(function (l) {
        return {type: o.bar ? 'bar' : 'line', showSymbol: false, barMaxWidth: 10,
            data: l.map(function (p) { return [T(p[0]), p.length > 1 && p[1] != null ? p[1] : '-']; })};
    });
    var x = {type: 'time', min: t, max: t == null ? null : t + 86400000 - 1, axisLabel: {formatter: '{HH}:{mm}'}};
    C().setOption(base(o, x, series, function (ps) {
        var p = first[ps[0].dataIndex];
        if (!p) return '';
        tip(ps[0].dataIndex, p[0], p[1]);
        return String(p[0]).substr(11, 5) + '  ' + ps.map(function (q) { return q.value[1]; }).join(' / ');
    }), true);
}

// Category chart: x labels, series and the tooltip text of index i; taps report through tap(i).
function cats(x, series, o, tap, text) {
    series.forEach(function (s) { s.type = s.type || o.type || 'bar'; s.barMaxWidth = 14; s.connectNulls = true; });
    C().setOption(base(o, {type: 'category', data: x, axisLabel: {show: !o.hideX, interval: o.interval}}, series, function (ps) {
        var i = ps[0].dataIndex;
        if (i < series[0].data.length) tap(i);
        return (o.hideX ? '' : x[i] + '  ') + text(i);
    }), true);
}

// Min–max bars: x labels then pairs of JSON lists (lowest value, rise above it).
function range(x, pairs, o) {
    o = o || {};
    x = J(x);
    pairs = pairs.map(function (p) { return [J(p[0]), J(p[1])]; });
    var series = [];
    pairs.forEach(function (p, k) {
        series.push({data: p[0], stack: 's' + k, itemStyle: {color: 'transparent'}});
        series.push({data: p[1], stack: 's' + k, color: k ? o.color2 || '#00A789' : o.color || '#4B63AA'});
    });
    cats(x, series, o, function (i) { tip(i, pairs[0][0][i], pairs[0][1][i]); }, function (i) {
        return pairs.map(function (p) {
            var lo = V(p[0][i]), up = V(p[1][i]);
            return lo ? lo + '-' + Math.round((lo + (up || 0)) * 10) / 10 : '--';
        }).join(' / ');
    });
}

// One value per label (JSON lists); goal > 0 draws a mark line there.
function vals(x, v, o, goal) {
    o = o || {};
    x = J(x);
    v = J(v);
    var data = v.map(function (e) {
        if (e && typeof e === 'object') e.symbolSize = +e.symbolSize || 8;
        return e == null || e === '' ? '-' : e;
    });
    var s = {data: data, symbol: 'circle', symbolSize: 5};
    if (goal > 0) s.markLine = {symbol: 'none', silent: true, data: [{yAxis: +goal}], label: {position: 'insideEndTop'}, lineStyle: {color: '#F2A14B'}};
    cats(x, [s], o, function (i) { tip(i, x[i], v[i]); }, function (i) { return S(v[i]).replace('undefined', '--'); });
}

// Sleep per day in minutes (drawn in hours), stacked: unit label, x labels, then REM, light, deep and awake lists.
function sleepBars(unit, x, rem, light, deep, awake) {
    x = J(x);
    var l = [J(deep), J(light), J(rem), J(awake)];
    var o = {unit: unit, color: '#334597', color2: '#4B63AA'};
    cats(x, l.map(function (d) { return {data: d.map(function (m) { return m == null ? m : m / 60; }), stack: 'h'}; }), o, function (i) {
        tip(i, l[0][i], l[1][i], l[2][i], l[3][i]);
    }, function (i) {
        var m = (l[0][i] || 0) + (l[1][i] || 0) + (l[2][i] || 0);
        return Math.floor(m / 60) + 'h ' + m % 60 + 'm';
    });
}

// One night as stage bands: start time, stage labels (deep, light, REM, awake) and the stretches
// {sleepType, startTime, endTime}; types are 1 awake, 2 light, 3 deep, 4 REM.
function sleepDay(start, labels, beans) {
    labels = J(labels);
    beans = J(beans);
    var row = {3: 0, 2: 1, 4: 2, 1: 3}, colors = ['#334597', '#4B63AA', '#808CC4', '#F2A14B'];
    var data = beans.map(function (b) { var r = row[b.sleepType]; return [T(b.startTime), T(b.endTime), r == null ? 3 : r]; });
    C().setOption({
        animation: false,
        grid: {left: 8, right: 16, top: 16, bottom: 8, containLabel: true},
        tooltip: {trigger: 'item', confine: true, formatter: function (p) {
            var b = beans[p.dataIndex];
            tip(p.dataIndex, b.startTime, b.endTime);
            return labels[data[p.dataIndex][2]] + '  ' + b.startTime.substr(11) + '-' + b.endTime.substr(11);
        }},
        xAxis: {type: 'time', min: T(start), axisLabel: {formatter: '{HH}:{mm}'}},
        yAxis: {type: 'category', data: labels, inverse: true},
        series: [{type: 'custom', encode: {x: [0, 1], y: 2}, data: data, renderItem: function (p, api) {
            var a = api.coord([api.value(0), api.value(2)]), b = api.coord([api.value(1), api.value(2)]);
            var h = api.size([0, 1])[1] * 0.8;
            return {type: 'rect', shape: {x: a[0], y: a[1] - h / 2, width: Math.max(b[0] - a[0], 1), height: h},
                style: {fill: colors[api.value(2)]}};
        }}]
    }, true);
}

// Sleep stage shares: deep, light, REM (and a grey placeholder when those are all zero).
function pie(list) {
    C().setOption({
        animation: false,
        color: ['#334597', '#4B63AA', '#808CC4', '#DDDDDD'],
        series: [{type: 'pie', radius: ['50%', '80%'], label: {show: false}, silent: true, data: J(list)}]
    }, true);
}
